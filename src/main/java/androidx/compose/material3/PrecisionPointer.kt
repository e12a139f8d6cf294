package androidx.compose.material3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Observable flag for precision pointer input, initially off
internal val precisionPointer: MutableState<Boolean> = mutableStateOf(false)
