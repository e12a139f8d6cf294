package app.promotion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.view.StringIds
import feature.mypage.component.MyPageSignUpPromotionBanner

/**
 * The sign-up banner as the series page shows it: the my-page banner (bonus points, sign-up and
 * close buttons) and, while the promotion appeal runs, a button to its details.
 */
@Composable
fun SignUpPromotionBanner(
    signUpBonusPoint: Int,
    isPromotionAppealActive: Boolean,
    onSeeDetailButtonClick: () -> Unit,
    onSignUpButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        MyPageSignUpPromotionBanner(
            number = signUpBonusPoint,
            onSignUpButtonClick = onSignUpButtonClick,
            onCloseButtonClick = onCloseButtonClick,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        if (isPromotionAppealActive) {
            TextButton(onClick = onSeeDetailButtonClick, modifier = Modifier.align(Alignment.End)) {
                Text(text = stringResource(StringIds.signUpPromotionSeeDetail))
            }
        }
    }
}
