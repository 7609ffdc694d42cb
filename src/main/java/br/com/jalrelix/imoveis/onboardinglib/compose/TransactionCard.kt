/*
 * Renders an onboarding card that asks whether the user wants to rent or buy, and offers a way to
 * skip. Both choice buttons report through the single clickAction callback with the same
 * BUSINESS_TYPE_KEY filter key. They differ only in the BusinessType value, which is passed as
 * Any, so the caller tells them apart by that value. The skip button forwards straight to
 * skipAction. One ConstraintLayout places the title, the button row and the skip button through
 * shared references.
 */
package br.com.jalrelix.imoveis.onboardinglib.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme7.Dimens
import br.com.jalrelix.imoveis.onboardinglib.enum_.BusinessType
import br.com.jalrelix.imoveis.onboardinglib.enum_.FilterParamsKey
import br.com.jalrelix.imoveis.onboardinglib.ui.theme.OnBoardingDescriptionText
import resources.R

@Composable
fun TransactionCard(
    clickAction: (filterKey: FilterParamsKey, dataKey: Any) -> Unit,
    skipAction: () -> Unit,
    modifier: Modifier
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        elevation = 20.dp
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingXLarge, vertical = 0.dp)
        ) {
            // Each reference is bound once by a constrainAs call below. The two buttons point at
            // each other, so both references must exist before either button is declared.
            val (title, rentalButton, saleButton, spacer, skipButton) = createRefs()

            OnBoardingDescriptionText(modifier = Modifier
                .padding(Dimens.spacingLarge)
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
                text = stringResource(R.string.onboarding_transaction_title)
            )

            outlineCustomButton(
                title = R.string.onboarding_transaction_rental,
                testTag = "rental-button-tag",
                modifier = Modifier.constrainAs(rentalButton) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    // Rental's end links to sale's start and sale's start links to rental's end,
                    // which forms a horizontal chain. With fillToConstraints, both buttons stretch
                    // to share the row between the parent edges.
                    end.linkTo(saleButton.start)
                    width = Dimension.fillToConstraints
                },
                onClick = { clickAction.invoke(FilterParamsKey.BUSINESS_TYPE_KEY, BusinessType.RENTAL) }
            )

            outlineCustomButton(
                title = R.string.onboarding_transaction_sale,
                testTag = "sale-button-tag",
                modifier = Modifier.constrainAs(saleButton) {
                    top.linkTo(title.bottom)
                    start.linkTo(rentalButton.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                onClick = { clickAction.invoke(FilterParamsKey.BUSINESS_TYPE_KEY, BusinessType.SALE) }
            )

            // This spacer has a fixed size of spacingLarge and is linked from the sale button to
            // the skip button. The skip button is anchored to the sale button, not to this spacer.
            Spacer(modifier = Modifier
                .constrainAs(spacer){
                    top.linkTo(saleButton.bottom)
                    bottom.linkTo(skipButton.top)
                }.size(Dimens.spacingLarge))

            SkipButton(
                modifier = Modifier.constrainAs(skipButton) {
                    // Both top and bottom are linked, so the skip button sits between the sale
                    // button's bottom and the card's bottom edge.
                    top.linkTo(saleButton.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                onClick = skipAction
            )

            Spacer(
                modifier = Modifier.padding(
                    vertical = Dimens.spacingMedium,
                    horizontal = 0.dp
                )
            )
        }
    }
}
