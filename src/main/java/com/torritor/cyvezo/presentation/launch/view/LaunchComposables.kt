/*
 * Draws the launch screen: a centred image raised 50 dp, and a bottom column holding a delayed
 * spinner, a fading message block and a second image. Two remembered Boolean states drive the
 * timing. A single coroutine sets the first after 2 s and the second 8 s later, about 10 s after
 * the screen appears. Each write recomposes the readers, which shows the spinner and then fades in
 * the messages. The message text reaches the screen through lambda vals and small wrappers that
 * supply a white content colour.
 */
package com.torritor.cyvezo.presentation.launch.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.view.IconResources
import kotlinx.coroutines.delay

/**
 * Holds no mutable state of its own; the flags live in the composition through remember.
 */
object LaunchComposables {

    /**
     * Reading the state during composition subscribes the caller, so a later write recomposes the
     * code that read it.
     */
    private fun isFirstFlagSet(flag: MutableState<Boolean>) = flag.value

    private fun writeFirstFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }

    private fun isSecondFlagSet(flag: MutableState<Boolean>) = flag.value

    private fun writeSecondFlag(flag: MutableState<Boolean>, value: Boolean) {
        flag.value = value
    }

    /**
     * The only public member; invoking it composes the whole launch screen.
     */
    val launchContent: @Composable () -> Unit = {
        LaunchScreen()
    }

    @Composable
    private fun LaunchScreen() {
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = IconResources.launchCenterImage),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = (-50).dp)
            )
            // Anchored 89 dp above the bottom edge, so any child added later makes the column grow
            // upward, not downward.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 89.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both start false and survive recomposition, but they reset if LaunchScreen
                // leaves and re-enters composition, and the delays then start over.
                val showProgress = remember { mutableStateOf(false) }
                val showMessages = remember { mutableStateOf(false) }
                // Show the progress indicator after 2 s, then the loading messages after a further 8 s.
                LaunchedEffect(key1 = Unit) {
                    // If the screen leaves composition before a delay elapses, the effect is
                    // cancelled and the later flags are never set.
                    delay(2000)
                    setFirstFlag(showProgress, true)
                    delay(8000)
                    setSecondFlag(showMessages, true)
                }
                // Nothing is emitted here before the first flag is set; once it is, the spinner
                // pushes the column upward by its own height.
                if (isFirstFlagSet(showProgress)) {
                    Progressing()
                }
                // The fixed 100 dp box keeps the bottom image from moving when the messages fade
                // in; the 16 dp top padding comes out of those 100 dp.
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .padding(top = 16.dp),
                    contentAlignment = Alignment.TopCenter
                ) {
                    val messagesVisible = isSecondFlagSet(showMessages)
                    FadingMessages(messagesVisible)
                }
                Image(
                    painter = painterResource(id = IconResources.launchBottomImage),
                    contentDescription = null
                )
            }
        }
    }

    // Outside the Column's scope, so this is the plain AnimatedVisibility, not ColumnScope's.
    @Composable
    private fun FadingMessages(messagesVisible: Boolean) {
        // Only an enter transition is given, and the shown code only ever sets the flag to true,
        // so only the fade-in runs.
        AnimatedVisibility(
            visible = messagesVisible,
            enter = fadeIn(),
            content = animatedContent
        )
    }

    private fun setFirstFlag(flag: MutableState<Boolean>, value: Boolean) = writeFirstFlag(flag, value)
    private fun setSecondFlag(flag: MutableState<Boolean>, value: Boolean) = writeSecondFlag(flag, value)

    @Composable
    private fun Progressing() {
        CircularProgressIndicator(color = Color.White)
    }

    @Composable
    private fun LoadingMessages() {
        Text(
            text = "データを最適化しています",
            fontSize = 12.sp
        )
        Text(
            text = "数十秒かかる場合があります",
            fontSize = 12.sp
        )
    }

    /**
     * Stored as a val, so the same lambda instance goes to CompositionLocalProvider on every
     * recomposition.
     */
    private val loadingMessagesContent: @Composable () -> Unit = {
        LoadingMessages()
    }

    /**
     * Gets the AnimatedVisibilityScope as its receiver, and the column it builds is the content
     * that fades in.
     */
    private val animatedContent: @Composable (AnimatedVisibilityScope.() -> Unit) = {
        AnimatedMessageColumn(this)
    }

    @Composable
    private fun AnimatedMessageColumn(scope: AnimatedVisibilityScope) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CompositionContentColor()
        }
    }

    @Composable
    private fun CompositionContentColor() {
        // Material Text takes its default colour from LocalContentColor, so both message lines
        // render white without each Text setting a colour.
        CompositionLocalProvider(LocalContentColor provides Color.White, content = loadingMessagesContent)
    }
}
