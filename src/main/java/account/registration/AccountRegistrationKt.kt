/*
 * Builds parts of an account-registration screen: an agreement block with two toggle rows, a
 * notice and a submit button, plus a sign-in suggestion line with a tappable link. State is
 * hoisted, so AgreementSection only draws the agreed flags and submitEnabled it is given and
 * reports taps through its callbacks. The caller must flip the flags for a row's look to change.
 * SuggestionLoginText tags the span that loginRegex matches with LoginLabel, then maps each tap
 * offset back to that tag to decide whether to call its callback.
 */
package account.registration

import account.AgreementStringIds
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.view.ColorIds
import app.view.StringIds
import app.view.buildTextLinkString
import app.theme.ExtraColors

/**
 * Draws one agreement row as a bordered, clickable bar; every colour and the status label switch
 * on checked, and a tap only calls onClick.
 */
@Composable
private fun AgreementRow(
	text: String,
	checked: Boolean,
	onClick: () -> Unit,
	modifier: Modifier = Modifier
) {
	val labelId =
		if (checked) AgreementStringIds.checkedLabel else AgreementStringIds.uncheckedLabel
	val borderColor =
		if (checked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
	val backgroundColor =
		if (checked) ExtraColors.secondary else MaterialTheme.colorScheme.surfaceVariant
	val checkboxColor =
		if (checked) ExtraColors.white else MaterialTheme.colorScheme.outline
	val shape = MaterialTheme.shapes.small
	val labelText = stringResource(labelId)
	// Modifier order matters: clip comes before clickable so the press ripple stays inside the
	// rounded shape, and padding comes last so the padded area also takes taps.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.border(
				width = 1.dp,
				color = borderColor,
				shape = shape
			)
			.clip(shape)
			.clickable(
				onClick = onClick,
				role = Role.Button
			)
			.padding(
				horizontal = 16.dp,
				vertical = 12.dp
			),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// weight(1f) gives this inner row all the width the trailing icon leaves, which keeps that
		// icon at the far end.
		Row(
			modifier = Modifier
				.weight(1f),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.spacedBy(2.dp)
		) {
			Box(
				modifier = Modifier
					.size(16.dp)
					.background(
						color = backgroundColor,
						shape = CircleShape
					),
				contentAlignment = Alignment.Center
			) {
				Icon(
					imageVector = Icons.Filled.Check,
					contentDescription = null,
					modifier = Modifier.size(12.dp),
					tint = checkboxColor
				)
			}
			val spacerId = "spacer"
			val content =
				AccountRegistrationComposables.instance.labelContent
			// Placeholder sizes are TextUnit, so the 2.dp gap goes through the current density; at
			// density 2 with font scale 1 it becomes 2.sp.
			val spacerWidth: TextUnit =
				with(LocalDensity.current) {
					2.dp.toSp()
				}
			Text(
				text = buildAnnotatedString {
					withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface)) {
						append(text)
					}
					// Marks where the inline placeholder keyed by spacerId sits, between the
					// document name and the status label; the key must match the inlineContent map
					// entry.
					appendInlineContent(spacerId)
					withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurfaceVariant)) {
						append(labelText)
					}
				},
				inlineContent = mapOf(
					Pair(
						spacerId,
						InlineTextContent(
							placeholder = Placeholder(
								width = spacerWidth,
								height = 1.sp,
								placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
							),
							children = content
						)
					)
				),
				style = MaterialTheme.typography.bodySmall
			)
		}
		Icon(
			painter = painterResource(id = ColorIds.agreementRowIcon),
			contentDescription = null,
			modifier = Modifier.size(16.dp),
			tint = MaterialTheme.colorScheme.onSurfaceVariant
		)
	}
}

/**
 * Stacks the two agreement rows, then the notice and the submit button, with 24.dp between the two
 * groups and 8.dp within each.
 */
@Composable
fun AgreementSection(
	termsAgreed: Boolean,
	privacyAgreed: Boolean,
	submitEnabled: Boolean,
	onTapTermsOfUse: () -> Unit,
	onTapPrivacyPolicy: () -> Unit,
	onTapSubmit: () -> Unit,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.spacedBy(24.dp),
		horizontalAlignment = Alignment.Start
	) {
		Column(
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.Start
		) {
			AgreementRow(
				text = stringResource(AgreementStringIds.termsOfUse),
				checked = termsAgreed,
				onClick = onTapTermsOfUse
			)
			AgreementRow(
				text = stringResource(AgreementStringIds.privacyPolicy),
				checked = privacyAgreed,
				onClick = onTapPrivacyPolicy
			)
		}
		Column(
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.Start
		) {
			// align overrides the column's Start alignment for this text only, so the notice is
			// centred while the rows and button keep their own widths.
			Text(
				text = stringResource(AgreementStringIds.notice),
				modifier = Modifier
					.align(Alignment.CenterHorizontally),
				color = MaterialTheme.colorScheme.onSurfaceVariant,
				style = MaterialTheme.typography.bodySmall
			)
			val shape = MaterialTheme.shapes.small
			Button(
				onClick = onTapSubmit,
				modifier = Modifier
					.fillMaxWidth()
					.height(48.dp),
				enabled = submitEnabled,
				shape = shape,
				content = AccountRegistrationComposables.instance.buttonContent
			)
		}
	}
}

@Composable
fun SuggestionLoginText(
	onClickLabel: () -> Unit,
	modifier: Modifier = Modifier
) {
	val labelText = stringResource(StringIds.suggestionLoginText)
	// The lambda turns a regex match into a range tagged LoginLabel; handleLoginClick later looks
	// up that tag.
	val annotatedString = buildTextLinkString(
		pattern = loginRegex,
		text = labelText,
		linkColor = androidx.compose.material.MaterialTheme.colors.primary
	) { match ->
		match.toLoginRange()
	}
	ClickableText(
		text = annotatedString,
		modifier = modifier,
		style = androidx.compose.material.MaterialTheme.typography.body2,
		onClick = remember(annotatedString, onClickLabel) {
			{ offset: Int -> annotatedString.handleLoginClick(onClickLabel, offset) }
		}
	)
}

private const val LoginLabel = "LoginLabel"

private val loginRegex: Regex by lazy {
	Regex("ログイン")
}

/**
 * IntRange.last is inclusive but the range end is exclusive, so one is added: a match covering
 * 3..6 gives start 3 and end 7.
 */
private fun MatchResult.toLoginRange(): AnnotatedString.Range<String> =
	AnnotatedString.Range(
		item = value,
		start = range.first,
		end = range.last + 1,
		tag = LoginLabel
	)

/**
 * Reads the annotations at the tapped offset and calls onClick only when the first one has the
 * LoginLabel tag; taps with no annotation there return null and do nothing.
 */
private fun AnnotatedString.handleLoginClick(onClick: () -> Unit, offset: Int) =
	getStringAnnotations(offset, offset)
		.firstOrNull()
		?.takeIf {
			it.tag == LoginLabel
		}
		?.let {
			onClick()
		}
