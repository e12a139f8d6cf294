/*
 * Holds, as shared function values, the composable pieces of the invitation code-entry tab: five
 * text labels that callers fetch through getters, and a set of sections that draw the tab's
 * layouts from fixed states with empty-bodied callbacks. Each private field wraps one private
 * @Composable function in a composableLambdaInstance under a numeric key. Every wrapped function
 * follows the same sequence: ask the composer whether it must run and skip to the group end if
 * not, open a trace event under the same key, draw, then close the trace event. The section
 * functions build ZonedDateTime values in ZoneIds.appZone(), wrap them in CodeInputTabContentState
 * or one of its CodeInputStatus values, and hand them to showCodeInputTabContentLayout,
 * showMainSection, showCodeInputSection, showHeaderSection, showRewardsSection or
 * showFooterSection. Callbacks are stored in composer slots, so on every pass each function must
 * read those slots in the same order.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.navigation3.AppStringIds
import time2.ZoneIds
import app.view.LoadingState
import app.view.StringIds
import app.view.UiState
import app.theme.TextStyles
import java.time.ZonedDateTime

/**
 * As a Kotlin object, AppTheme initializes all its lambda fields once, in declaration order, on
 * first access, so every caller of a getter receives the same instance rather than a new lambda
 * each time.
 */
object AppTheme {
    /**
     * The returned function takes a RowScope first, so it fits content slots that supply a row
     * receiver; the scope is handed straight to ButtonLabel.
     */
    fun getButtonLabelLambda(): (RowScope, Composer, Int) -> Unit {
        return buttonLabelLambda
    }

    /**
     * Hands out the stored titleLabel wrapper; because it has no receiver, it fits plain
     * composable slots that take only a composer and a flag word.
     */
    fun getTitleLabelLambda(): (Composer, Int) -> Unit {
        return titleLabelLambda
    }

    /**
     * Hands out the stored subtitleLabel wrapper; like the title getter, it returns the same
     * instance on every call.
     */
    fun getSubtitleLabelLambda(): (Composer, Int) -> Unit {
        return subtitleLabelLambda
    }

    /**
     * Row-scoped like getButtonLabelLambda, but it draws TextButtonLabel, which takes its string
     * from AppStringIds instead of InvitationStringIds.
     */
    fun getTextButtonLabelLambda(): (RowScope, Composer, Int) -> Unit {
        return textButtonLabelLambda
    }

    /**
     * Hands out the stored inviteCodeLabel wrapper, whose text comes from StringIds.inviteCode.
     */
    fun getInviteCodeLabelLambda(): (Composer, Int) -> Unit {
        return inviteCodeLabelLambda
    }

    /**
     * Each field pairs one numeric key with one private function, and that function passes the
     * same number to traceEventStart; keep the two in step when either changes. The false argument
     * is composableLambdaInstance's tracked flag, and the cast turns the returned instance into a
     * plain function type that callers can invoke with a composer and a flag word.
     */
    private val subtitleLabelLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            310790487,
            false,
        ) { composer: Composer, i: Int ->
            subtitleLabel(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * The row-scoped wrapper has three parameters, so the cast is to (RowScope, Composer, Int) ->
     * Unit; a cast to the two-parameter shape would not match this lambda.
     */
    private val buttonLabelLambda: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            -926095178,
            false,
        ) { scope: RowScope, composer: Composer, i: Int ->
            ButtonLabel(scope, composer, i)
        } as (RowScope, Composer, Int) -> Unit
    /**
     * Built the same way as buttonLabelLambda, with its own key; the key must differ from every
     * other key in this object so the two wrappers stay distinct.
     */
    private val textButtonLabelLambda: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(
            51468279,
            false,
        ) { scope: RowScope, composer: Composer, i: Int ->
            TextButtonLabel(scope, composer, i)
        } as (RowScope, Composer, Int) -> Unit
    /**
     * Wraps inviteCodeLabel; public access goes only through getInviteCodeLabelLambda.
     */
    private val inviteCodeLabelLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            532698223,
            false,
        ) { composer: Composer, i: Int ->
            inviteCodeLabel(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * Wraps titleLabel, which is the only label here that passes a non-null modifier to Text.
     */
    private val titleLabelLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            178726383,
            false,
        ) { composer: Composer, i: Int ->
            titleLabel(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * The section wrappers from here on follow the same key-and-cast pattern as the labels but
     * have no getters; each one draws a whole layout or part of one from a fixed state.
     */
    private val availableSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -201616706,
            false,
        ) { composer: Composer, i: Int ->
            availableSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * Wraps secondAvailableSection, which builds the same state as availableSection under a
     * different key.
     */
    private val secondAvailableSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1447228293,
            false,
        ) { composer: Composer, i: Int ->
            secondAvailableSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * Wraps loadingSection, whose UiState carries only a loading state.
     */
    private val loadingSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -718568268,
            false,
        ) { composer: Composer, i: Int ->
            loadingSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * Wraps errorSection, whose UiState carries only an exception.
     */
    private val errorSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1770494888,
            false,
        ) { composer: Composer, i: Int ->
            errorSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * Wraps headerSection, which draws only the header from two fixed instants.
     */
    private val headerSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1512590823,
            false,
        ) { composer: Composer, i: Int ->
            headerSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * The main-section wrappers from here through codeAcceptedMainSectionLambda call
     * showMainSection directly and skip the full layout, so no reload callback is involved.
     */
    private val availableMainSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1038053586,
            false,
        ) { composer: Composer, i: Int ->
            availableMainSection(composer, i)
        } as (Composer, Int) -> Unit
    private val campaignNotAvailableSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1982914227,
            false,
        ) { composer: Composer, i: Int ->
            campaignNotAvailableSection(composer, i)
        } as (Composer, Int) -> Unit
    private val codeAcceptedMainSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -253834948,
            false,
        ) { composer: Composer, i: Int ->
            codeAcceptedMainSection(composer, i)
        } as (Composer, Int) -> Unit
    private val notAcceptableSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1224529286,
            false,
        ) { composer: Composer, i: Int ->
            notAcceptableSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * The code-section wrappers from here draw showCodeInputSection with a fixed instant, an
     * optional code string and one InviteCodeSubmitStatus.
     */
    private val codeNotFoundSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            672448039,
            false,
        ) { composer: Composer, i: Int ->
            codeNotFoundSection(composer, i)
        } as (Composer, Int) -> Unit
    private val codeExpiredSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            2012595083,
            false,
        ) { composer: Composer, i: Int ->
            codeExpiredSection(composer, i)
        } as (Composer, Int) -> Unit
    private val codeAlreadyUsedSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1932892735,
            false,
        ) { composer: Composer, i: Int ->
            codeAlreadyUsedSection(composer, i)
        } as (Composer, Int) -> Unit
    private val invalidCodeSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            884427491,
            false,
        ) { composer: Composer, i: Int ->
            invalidCodeSection(composer, i)
        } as (Composer, Int) -> Unit
    private val codeAcceptedSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -258070049,
            false,
        ) { composer: Composer, i: Int ->
            codeAcceptedSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * The two rewards wrappers differ only in the eligible flag they pass to showRewardsSection.
     */
    private val rewardsFalseSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1790310766,
            false,
        ) { composer: Composer, i: Int ->
            rewardsFalseSection(composer, i)
        } as (Composer, Int) -> Unit
    private val rewardsTrueSectionLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1468490566,
            false,
        ) { composer: Composer, i: Int ->
            rewardsTrueSection(composer, i)
        } as (Composer, Int) -> Unit
    /**
     * Wraps footerSectionPreview, the only section that hands showFooterSection a modifier built
     * without a size call.
     */
    private val footerSectionPreviewLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1194522869,
            false,
        ) { composer: Composer, i: Int ->
            footerSectionPreview(composer, i)
        } as (Composer, Int) -> Unit

    /**
     * Draws the subtitle text and is reached only through subtitleLabelLambda; i is the composer's
     * flag word for this call, and bit 0 of it is passed on to shouldExecute.
     */
    @Composable
    private fun subtitleLabel(
        composer: Composer,
        i: Int,
    ) {
        // The first argument is true unless the low two bits of i equal 2. For example, i = 2
        // gives 2 and 3 = 2, so nothing is reported changed and the composer may skip; i = 3 gives
        // 3, so the body must run. When shouldExecute returns false, skipToGroupEnd is called and
        // the function returns before any trace event opens.
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events open only while a trace is running, and the label string names this body in
        // that trace.
        if (isTraceInProgress()) {
            traceEventStart(
                310790487,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$310790487.<anonymous> (CodeInputTabContent.kt:277)",
            )
        }
        // The string comes from InvitationStringIds.subtitle through stringResource. The third
        // argument and the style are both read from MaterialTheme lookups on the current composer,
        // so they follow whatever theme encloses this call.
        Text(
            stringResource(InvitationStringIds.subtitle, composer, 0),
            null,
            MaterialTheme.a(composer, MaterialTheme.b).I(),
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            MaterialTheme.e(composer, MaterialTheme.b).c(),
            composer,
            0,
            0,
            131066,
        )
        // This check matches the one before traceEventStart, so a traced run always closes the
        // event it opened, and a skipped run, which returned earlier, emits neither event.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the primary button label inside a row; scope is the receiver that buttonLabelLambda
     * supplies and is accepted here without being read.
     */
    @Composable
    private fun ButtonLabel(
        scope: RowScope,
        composer: Composer,
        i: Int,
    ) {
        // Only bits 0 and 4 of i are tested, since 0x11 = 17, so the other low bits do not affect
        // the decision. For i = 16 the masked value is 16, so nothing counts as changed and the
        // body may be skipped; for i = 17 it is 17, so the body runs.
        if (!composer.shouldExecute(
                (i and 0x11) != 16,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -926095178,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-926095178.<anonymous> (CodeInputTabContent.kt:299)",
            )
        }
        // The label text comes from InvitationStringIds.buttonLabel, and its style comes from
        // TextStyles.buttonLabel applied to a MaterialTheme lookup; the other Text arguments
        // before the style are left empty or zero.
        Text(
            stringResource(InvitationStringIds.buttonLabel, composer, 0),
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            TextStyles.buttonLabel(MaterialTheme.e(composer, MaterialTheme.b)),
            composer,
            0,
            0,
            131070,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Same shape as ButtonLabel, including the 0x11 mask, but the string comes from
     * AppStringIds.textButtonLabel and the style argument is null.
     */
    @Composable
    private fun TextButtonLabel(
        scope: RowScope,
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 0x11) != 16,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                51468279,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$51468279.<anonymous> (CodeInputTabContent.kt:314)",
            )
        }
        // Passing null for the style leaves the text without the TextStyles.buttonLabel treatment
        // that ButtonLabel applies.
        Text(
            stringResource(AppStringIds.textButtonLabel, composer, 0),
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            262142,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the invite-code field label; it takes no receiver, so it uses the plain (i and 3) != 2
     * test.
     */
    @Composable
    private fun inviteCodeLabel(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                532698223,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$532698223.<anonymous> (CodeInputTabContent.kt:318)",
            )
        }
        // The string comes from StringIds.inviteCode, not from InvitationStringIds, and both the
        // modifier and the style are null.
        Text(
            stringResource(StringIds.inviteCode, composer, 0),
            null,
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            262142,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the tab title with a modifier and a theme style.
     */
    @Composable
    private fun titleLabel(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                178726383,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$178726383.<anonymous> (CodeInputTabContent.kt:425)",
            )
        }
        // The second argument is a modifier built from Modifier.Companion through PaddingKt.n with
        // a Dp.i(16f) value. The style comes from a MaterialTheme lookup, and the string comes
        // from InvitationStringIds.title.
        Text(
            stringResource(InvitationStringIds.title, composer, 0),
            PaddingKt.n(
                Modifier.Companion,
                Dp.i(16f),
            ),
            0L,
            null,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            MaterialTheme.e(composer, MaterialTheme.b).e(),
            composer,
            48,
            0,
            131068,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the full tab layout in its loaded state, with an Available status whose submit result
     * is CodeNotFound.
     */
    @Composable
    private fun availableSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -201616706,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-201616706.<anonymous> (CodeInputTabContent.kt:437)",
            )
        }
        // Three fixed instants are built in the zone from ZoneIds.appZone(): time and time2 go
        // into CodeInputTabContentState, and time3 goes into the Available status.
        val time = ZonedDateTime.of(2026, 2, 1, 0, 0, 0, 0, ZoneIds.appZone())
        val time2 = ZonedDateTime.of(2026, 4, 1, 0, 0, 0, 0, ZoneIds.appZone())
        val time3 = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        // Available takes the instant first and then the submit status, so this state shows the
        // entry form together with a not-found result.
        val available =
            CodeInputTabContentState.CodeInputStatus.Available(
                time3,
                CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeNotFound,
            )
        // Only data is set on UiState, so loadingState and error keep whatever defaults the
        // constructor gives them.
        val uiState = UiState(data = CodeInputTabContentState(time, time2, available))
        // Callbacks are cached in the composition so they keep their identity across recompositions.
        var onReload = composer.rememberedValue()
        // rememberedValue returns Composer.Empty while the slot is still unfilled, so the empty
        // lambda is created and stored only once; later passes read the stored lambda back.
        if (onReload === Composer.Empty) {
            onReload = {}
            composer.updateRememberedValue(onReload)
        }
        // Remembered slots are matched by the order they are read, so reload, submit and retry
        // must always be read in this sequence. Nothing before these reads branches, which keeps
        // that order the same on every pass.
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // rememberedValue yields Any?, so each callback is cast back to its function type before
        // the call. The first argument is null, and the modifier is built from Modifier.Companion
        // through SizeKt.f and BackgroundKt.b, using a color taken from a MaterialTheme lookup.
        showCodeInputTabContentLayout(
            null,
            uiState,
            onReload as () -> Unit,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.f(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            null,
            composer,
            28038,
            64,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Builds exactly the same state, callbacks and modifier as availableSection; it differs only
     * in its lambda key and trace label.
     */
    @Composable
    private fun secondAvailableSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1447228293,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$1447228293.<anonymous> (CodeInputTabContent.kt:463)",
            )
        }
        // Same three instants as in availableSection: two for the content state and one for the
        // Available status.
        val time = ZonedDateTime.of(2026, 2, 1, 0, 0, 0, 0, ZoneIds.appZone())
        val time2 = ZonedDateTime.of(2026, 4, 1, 0, 0, 0, 0, ZoneIds.appZone())
        val time3 = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        val available =
            CodeInputTabContentState.CodeInputStatus.Available(
                time3,
                CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeNotFound,
            )
        val uiState = UiState(data = CodeInputTabContentState(time, time2, available))
        // The three slot reads follow the same reload, submit, retry order as in availableSection,
        // for the same reason.
        var onReload = composer.rememberedValue()
        if (onReload === Composer.Empty) {
            onReload = {}
            composer.updateRememberedValue(onReload)
        }
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // The arguments match the call in availableSection, so any change made to one section's
        // call needs a matching change here if the two are meant to stay alike.
        showCodeInputTabContentLayout(
            null,
            uiState,
            onReload as () -> Unit,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.f(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            null,
            composer,
            28038,
            64,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the full layout while loading; no content state or timestamps are built.
     */
    @Composable
    private fun loadingSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -718568268,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-718568268.<anonymous> (CodeInputTabContent.kt:489)",
            )
        }
        // The type argument is given explicitly because there is no data value from which to infer
        // CodeInputTabContentState; only loadingState is set, to LoadingState.Loading.
        val uiState = UiState<CodeInputTabContentState>(loadingState = LoadingState.Loading)
        // All three callbacks are still remembered and passed, because
        // showCodeInputTabContentLayout takes them whatever the state.
        var onReload = composer.rememberedValue()
        if (onReload === Composer.Empty) {
            onReload = {}
            composer.updateRememberedValue(onReload)
        }
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // The call matches the loaded sections except for uiState, so the same modifier and
        // callback order apply here too.
        showCodeInputTabContentLayout(
            null,
            uiState,
            onReload as () -> Unit,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.f(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            null,
            composer,
            28038,
            64,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the full layout with an error state in place of data.
     */
    @Composable
    private fun errorSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1770494888,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$1770494888.<anonymous> (CodeInputTabContent.kt:508)",
            )
        }
        // The exception is created but never thrown; it only rides inside UiState as the error
        // value, with its message fixed in the escaped literal.
        val uiState =
            UiState<CodeInputTabContentState>(
                error = IllegalStateException("\u306a\u3093\u304b\u3046\u307e\u304f\u3044\u304b\u3093\u304b\u3063\u305f"),
            )
        // The callback slots are filled here exactly as in the loaded and loading sections.
        var onReload = composer.rememberedValue()
        if (onReload === Composer.Empty) {
            onReload = {}
            composer.updateRememberedValue(onReload)
        }
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // Same call shape as the other full-layout sections; only the error-carrying uiState
        // differs.
        showCodeInputTabContentLayout(
            null,
            uiState,
            onReload as () -> Unit,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.f(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            null,
            composer,
            28038,
            64,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws only the header part from two fixed instants, with no UiState or callbacks.
     */
    @Composable
    private fun headerSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1512590823,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$1512590823.<anonymous> (CodeInputTabContent.kt:527)",
            )
        }
        // These are the same two instants that the full-layout sections pass to
        // CodeInputTabContentState, so the header matches what those layouts show.
        val time = ZonedDateTime.of(2026, 2, 1, 0, 0, 0, 0, ZoneIds.appZone())
        val time2 = ZonedDateTime.of(2026, 4, 1, 0, 0, 0, 0, ZoneIds.appZone())
        // The null is passed where a modifier would go; the trailing numbers are passed as they
        // stand.
        showHeaderSection(
            time,
            time2,
            null,
            composer,
            0,
            4,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws only the main section for an Available status, without the header or the surrounding
     * layout.
     */
    @Composable
    private fun availableMainSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1038053586,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$1038053586.<anonymous> (CodeInputTabContent.kt:538)",
            )
        }
        // A single instant is enough here because Available takes one timestamp, and the start and
        // end instants belong only to the content state.
        val time = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        val state =
            CodeInputTabContentState.CodeInputStatus.Available(
                time,
                CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeNotFound,
            )
        // Only two slots are read, submit then retry, since showMainSection takes no reload
        // callback.
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // Here the modifier is built through SizeKt.h instead of the SizeKt.f used by the
        // full-layout sections, with the same theme-color wrapper around it.
        showMainSection(
            null,
            state,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            composer,
            3462,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the main section for the NotAcceptable status, which carries no timestamp or submit
     * result.
     */
    @Composable
    private fun notAcceptableSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1224529286,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$1224529286.<anonymous> (CodeInputTabContent.kt:589)",
            )
        }
        // The submit and retry slots are read in that order, as in availableMainSection.
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // NotAcceptable is passed as an object value, so nothing is built before the call, unlike
        // the Available case.
        showMainSection(
            null,
            CodeInputTabContentState.CodeInputStatus.NotAcceptable,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            composer,
            3510,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the main section for CampaignNotAvailable; apart from the status, it is the same as
     * notAcceptableSection.
     */
    @Composable
    private fun campaignNotAvailableSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1982914227,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-1982914227.<anonymous> (CodeInputTabContent.kt:557)",
            )
        }
        // Same two-slot order as the other main sections.
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // The status argument is the only part that differs from notAcceptableSection.
        showMainSection(
            null,
            CodeInputTabContentState.CodeInputStatus.CampaignNotAvailable,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            composer,
            3510,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the main section for the AlreadyAccepted status.
     */
    @Composable
    private fun codeAcceptedMainSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -253834948,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-253834948.<anonymous> (CodeInputTabContent.kt:573)",
            )
        }
        // Same two-slot order as the other main sections.
        var onSubmit = composer.rememberedValue()
        if (onSubmit === Composer.Empty) {
            onSubmit = { _: String -> }
            composer.updateRememberedValue(onSubmit)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // AlreadyAccepted is an object value, passed the same way as NotAcceptable and
        // CampaignNotAvailable.
        showMainSection(
            null,
            CodeInputTabContentState.CodeInputStatus.AlreadyAccepted,
            onSubmit as (String) -> Unit,
            onRetry as () -> Unit,
            BackgroundKt.b(
                SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            composer,
            3510,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws only the code-entry part with the CodeNotFound result and no code filled in.
     */
    @Composable
    private fun codeNotFoundSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                672448039,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$672448039.<anonymous> (CodeInputTabContent.kt:605)",
            )
        }
        // This instant is passed as the first argument of showCodeInputSection.
        val time = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        // The submit slot is read before the retry slot, the same order used in every code section
        // below.
        var onSubmitResend = composer.rememberedValue()
        if (onSubmitResend === Composer.Empty) {
            onSubmitResend = { _: String -> }
            composer.updateRememberedValue(onSubmitResend)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // The second argument is the code string, null here. The third is the submit status,
        // followed by the two callbacks and two null arguments.
        showCodeInputSection(
            time,
            null,
            CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeNotFound,
            onSubmitResend as (String) -> Unit,
            onRetry as () -> Unit,
            null,
            null,
            composer,
            28080,
            96,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the code-entry part with a fixed code string and the CodeAlreadyUsed result.
     */
    @Composable
    private fun codeAlreadyUsedSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1932892735,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-1932892735.<anonymous> (CodeInputTabContent.kt:633)",
            )
        }
        // The same instant as in the other code sections.
        val time = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        // Same submit-then-retry slot order as codeNotFoundSection.
        var onSubmitResend = composer.rememberedValue()
        if (onSubmitResend === Composer.Empty) {
            onSubmitResend = { _: String -> }
            composer.updateRememberedValue(onSubmitResend)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // Unlike codeNotFoundSection, a non-null code string is passed, so the entry part receives
        // a code alongside its status.
        showCodeInputSection(
            time,
            "RJQ7VTVXCK2Z",
            CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeAlreadyUsed,
            onSubmitResend as (String) -> Unit,
            onRetry as () -> Unit,
            null,
            null,
            composer,
            28080,
            96,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the code-entry part with the fixed code string and the status passed below.
     */
    @Composable
    private fun codeExpiredSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                2012595083,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$2012595083.<anonymous> (CodeInputTabContent.kt:619)",
            )
        }
        // The same instant as in the other code sections.
        val time = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        // Same submit-then-retry slot order as the other code sections.
        var onSubmitResend = composer.rememberedValue()
        if (onSubmitResend === Composer.Empty) {
            onSubmitResend = { _: String -> }
            composer.updateRememberedValue(onSubmitResend)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        showCodeInputSection(
            time,
            "RJQ7VTVXCK2Z",
            CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeNotFound,
            onSubmitResend as (String) -> Unit,
            onRetry as () -> Unit,
            null,
            null,
            composer,
            28080,
            96,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the code-entry part with the literal "INVALIDCODE" as its code string.
     */
    @Composable
    private fun invalidCodeSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                884427491,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$884427491.<anonymous> (CodeInputTabContent.kt:647)",
            )
        }
        // The same instant as in the other code sections.
        val time = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        // Same submit-then-retry slot order as the other code sections.
        var onSubmitResend = composer.rememberedValue()
        if (onSubmitResend === Composer.Empty) {
            onSubmitResend = { _: String -> }
            composer.updateRememberedValue(onSubmitResend)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        showCodeInputSection(
            time,
            "INVALIDCODE",
            CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeExpired,
            onSubmitResend as (String) -> Unit,
            onRetry as () -> Unit,
            null,
            null,
            composer,
            28080,
            96,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the code-entry part with the fixed code string and the CodeAccepted result.
     */
    @Composable
    private fun codeAcceptedSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -258070049,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-258070049.<anonymous> (CodeInputTabContent.kt:661)",
            )
        }
        // The same instant as in the other code sections.
        val time = ZonedDateTime.of(2026, 3, 15, 0, 0, 0, 0, ZoneIds.appZone())
        // Same submit-then-retry slot order as the other code sections.
        var onSubmitResend = composer.rememberedValue()
        if (onSubmitResend === Composer.Empty) {
            onSubmitResend = { _: String -> }
            composer.updateRememberedValue(onSubmitResend)
        }
        var onRetry = composer.rememberedValue()
        if (onRetry === Composer.Empty) {
            onRetry = {}
            composer.updateRememberedValue(onRetry)
        }
        // Besides the status, only this function and codeAlreadyUsedSection pass both the fixed
        // code string and a status named for that outcome.
        showCodeInputSection(
            time,
            "RJQ7VTVXCK2Z",
            CodeInputTabContentState.CodeInputStatus.Available.InviteCodeSubmitStatus.CodeAccepted,
            onSubmitResend as (String) -> Unit,
            onRetry as () -> Unit,
            null,
            null,
            composer,
            28080,
            96,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws the rewards part with eligible set to true; it has no state or callbacks, so nothing
     * is remembered.
     */
    @Composable
    private fun rewardsTrueSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1468490566,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$-1468490566.<anonymous> (CodeInputTabContent.kt:685)",
            )
        }
        // The arguments are named, so their order here does not need to match the parameter order;
        // the numbers are passed as they stand.
        showRewardsSection(
            eligible = true,
            modifier = null,
            composer = composer,
            i = 6,
            i2 = 2,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Same as rewardsTrueSection, except that eligible is false.
     */
    @Composable
    private fun rewardsFalseSection(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1790310766,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$1790310766.<anonymous> (CodeInputTabContent.kt:675)",
            )
        }
        showRewardsSection(
            eligible = false,
            modifier = null,
            composer = composer,
            i = 6,
            i2 = 2,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Draws only the footer, with a modifier but no state or callbacks.
     */
    @Composable
    private fun footerSectionPreview(
        composer: Composer,
        i: Int,
    ) {
        if (!composer.shouldExecute(
                (i and 3) != 2,
                i and 1,
            )
        ) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1194522869,
                i,
                -1,
                "jp.co.jalvozo.cyvezo.feature.invitation.ComposableSingletons\$CodeInputTabContentKt.lambda\$1194522869.<anonymous> (CodeInputTabContent.kt:695)",
            )
        }
        // The modifier wraps Modifier.Companion directly in BackgroundKt.b with a MaterialTheme
        // color and applies no SizeKt call, unlike the full-layout and main sections.
        showFooterSection(
            BackgroundKt.b(
                Modifier.Companion,
                MaterialTheme.a(composer, MaterialTheme.b).f0(),
                null,
                2,
                null,
            ),
            composer,
            0,
            0,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
