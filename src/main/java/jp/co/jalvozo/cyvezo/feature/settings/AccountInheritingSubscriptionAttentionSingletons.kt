/*
 * Wraps settings attention UI in composable lambdas held as fields of a single object. The padding
 * lambda passes the scaffold padding to showAttentionContent. Each of the five item lambdas runs
 * inside a LazyItemScope and sends one label and body string resource pair to
 * showAttentionSection. Because the lambdas are vals of an object, they are created once, and
 * every reference returns the same instance.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Renders the whole attention content within the padding the caller supplies.
 */
@Composable
private fun renderContent(contentPadding: PaddingValues) {
                                // Modifier here is the empty companion, so the content is drawn
                                // with no extra size, padding or behaviour from this call site.
                                showAttentionContent(contentPadding = contentPadding, modifier = Modifier)
                            }

@Composable
private fun LazyItemScope.renderFirstAttention() {
                                // stringResource resolves both texts during composition, so they
                                // follow the current configuration, such as the locale, when it
                                // changes.
                                showAttentionSection(
                                    label = stringResource(id = SettingsStrings.firstAttentionLabel),
                                    body = stringResource(id = SettingsStrings.firstAttentionBody),
                                )
                            }

@Composable
private fun LazyItemScope.renderSecondAttention() {
                                showAttentionSection(
                                    label = stringResource(id = SettingsStrings.secondAttentionLabel),
                                    body = stringResource(id = SettingsStrings.secondAttentionBody),
                                )
                            }

@Composable
private fun LazyItemScope.renderThirdAttention() {
                                showAttentionSection(
                                    label = stringResource(id = SettingsStrings.thirdAttentionLabel),
                                    body = stringResource(id = SettingsStrings.thirdAttentionBody),
                                )
                            }

@Composable
private fun LazyItemScope.renderFourthAttention() {
                                showAttentionSection(
                                    label = stringResource(id = SettingsStrings.fourthAttentionLabel),
                                    body = stringResource(id = SettingsStrings.fourthAttentionBody),
                                )
                            }

@Composable
private fun LazyItemScope.renderFifthAttention() {
                                showAttentionSection(
                                    label = stringResource(id = SettingsStrings.fifthAttentionLabel),
                                    body = stringResource(id = SettingsStrings.fifthAttentionBody),
                                )
                            }

/**
 * Callers pass these fields where a content slot or lazy list item is expected. The five item
 * fields differ only in which label and body pair they show.
 */
internal object AccountInheritingSubscriptionAttentionSingletons {
    /**
     * Gets its padding from the caller, for example a scaffold's inner padding, and forwards it
     * unchanged.
     */
    val lambdaPaddingValues: @Composable (PaddingValues) -> Unit =
        { contentPadding -> renderContent(contentPadding) }

    /**
     * Needs a LazyItemScope receiver, so it can only be invoked inside a lazy list item block.
     */
    val firstAttentionItem: @Composable LazyItemScope.() -> Unit = { renderFirstAttention() }

    val secondAttentionItem: @Composable LazyItemScope.() -> Unit = { renderSecondAttention() }

    val thirdAttentionItem: @Composable LazyItemScope.() -> Unit = { renderThirdAttention() }

    val fourthAttentionItem: @Composable LazyItemScope.() -> Unit = { renderFourthAttention() }

    val fifthAttentionItem: @Composable LazyItemScope.() -> Unit = { renderFifthAttention() }
}
