package mylist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.view.IconResources
import app.view.StringIds

/**
 * The my-list toggle of a series row: an outlined "add to my list" button while the series is not
 * in my list, a filled "registered" button once it is. A tap calls [onToggle]; the caller decides
 * the new state from the current one.
 */
@Composable
fun MyListButton(mylisted: Boolean, onToggle: () -> Unit, modifier: Modifier = Modifier) {
    if (mylisted) {
        Button(onClick = onToggle, modifier = modifier, contentPadding = PaddingValues(horizontal = 8.dp)) {
            MyListButtonContent(IconResources.myListRegistered, StringIds.myListRegistered)
        }
    } else {
        val primary = MaterialTheme.colorScheme.primary
        OutlinedButton(
            onClick = onToggle,
            modifier = modifier,
            border = BorderStroke(1.dp, primary),
            contentPadding = PaddingValues(horizontal = 8.dp),
        ) {
            MyListButtonContent(IconResources.myList, StringIds.addToMyList)
        }
    }
}

@Composable
private fun MyListButtonContent(icon: Int, text: Int) {
    Icon(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(12.dp))
    Spacer(Modifier.width(4.dp))
    Text(text = stringResource(text), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
}
