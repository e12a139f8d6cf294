/*
 * Builds an AnnotatedString in which each regex match is drawn in linkColor and carries a string
 * annotation from annotationProducer, while the rest keeps the current content color at the
 * current alpha. Matches and the gaps before them are appended in order, so the output has the
 * input's exact characters.
 */
package app.view

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun buildTextLinkString(
    pattern: Regex,
    text: String,
    linkColor: Color,
    annotationProducer: (MatchResult) -> AnnotatedString.Range<String>,
): AnnotatedString {
    var currentIndex: Int = 0
    val result: Sequence<MatchResult> = pattern.findAll(text)

    return buildAnnotatedString {
        pushStyle(
            SpanStyle(
                color =
                    LocalContentColor.current.copy(
                        alpha = LocalContentAlpha.current,
                    ),
            ),
        )

        for (it: MatchResult in result) {
            append(text.substring(currentIndex until it.range.start))
            append(
                AnnotatedString(
                    it.value,
                    SpanStyle(
                        color = linkColor,
                    ),
                ),
            )
            // Start and end are used as given; they line up with the output only because the
            // output repeats the input.
            val range: AnnotatedString.Range<String> = annotationProducer(it)

            addStringAnnotation(
                range.tag,
                range.item,
                range.start,
                range.end,
            )

            // The next gap starts after the match: for "a#b" with pattern "#", currentIndex
            // becomes 2, which leaves "b" as the tail.
            currentIndex = it.range.last + 1
        }

        if (result.any()) {
            // マッチするものがあれば残りの文字列を追記する
            append(text.substring(currentIndex..text.lastIndex))
        } else {
            // マッチしなければ全文を追記する
            append(text)
        }
    }
}
