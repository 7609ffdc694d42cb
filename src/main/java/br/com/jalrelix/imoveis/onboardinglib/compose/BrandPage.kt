/*
 * Builds an onboarding brand screen in a ConstraintLayout: a header image at the top-start, a
 * cropped body image filling the space below the header, an icon on the body's top-start corner,
 * and a TransactionCard at the bottom. The card's two callbacks pass straight through to the
 * OnboardingViewModel, so filter choices go to updateFilter and skipping goes to skip.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import onboarding.R
import br.com.jalrelix.imoveis.onboardinglib.OnboardingViewModel
import app.theme7.Dimens

@Composable
fun BrandPage(viewModel: OnboardingViewModel) {
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)) {
        // The body is constrained to headerRef and the icon to bodyRef, so all four references are
        // created together before any child uses them.
        val (headerRef, bodyRef, iconRef, skipRef) = createRefs()
        Image(
            painter = painterResource(R.drawable.brand_header),
            contentDescription = stringResource(id = R.string.onboarding_brand_header_description),
            modifier = Modifier
                .constrainAs(headerRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .padding(
                    start = Dimens.spacingLarge, top = 50.dp, end = 0.dp, bottom = Dimens.spacingMedium
                )
        )
        Image(
            painter = painterResource(R.drawable.brand_body),
            contentDescription = stringResource(id = R.string.onboarding_brand_body_description),
            modifier = Modifier
                .constrainAs(bodyRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking the top to the header's bottom and the bottom to the parent's bottom
                    // places the body in the space between them.
                    top.linkTo(headerRef.bottom)
                    bottom.linkTo(parent.bottom)
                }
                .padding(start = Dimens.spacingLarge, top = 55.dp, end = 0.dp, bottom = 0.dp)
                .clip(MaterialTheme.shapes.medium.copy(topStart = CornerSize(80.dp)))
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(R.drawable.ic_brand_purple),
            contentDescription = stringResource(id = R.string.onboarding_icon_brand_description),
            modifier = Modifier
                .constrainAs(iconRef) {
                    start.linkTo(bodyRef.start)
                    top.linkTo(bodyRef.top)
                }
                .padding(start = Dimens.spacingLarge, top = 55.dp, end = 0.dp, bottom = 0.dp)
        )
        // Placed last, so the card is drawn over the bottom of the body image.
        TransactionCard(
            clickAction = { key, value -> viewModel.updateFilter(key, value) },
            skipAction = { viewModel.skip() },
            modifier = Modifier.constrainAs(skipRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}
