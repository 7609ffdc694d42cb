/*
 * Lays out the info area of a listing card inside a ConstraintLayout: a column with subtitle,
 * price, details and description texts is pinned to the parent's start, and a favorite button is
 * pinned to the parent's end. DefaultCardInfosConstraintLayout is invoked with a Composer. It
 * reads the scope's helpers hash, resets the scope, creates two references and emits both
 * children. Semantics come from the DefaultCardInfosPriceDescription and
 * DefaultCardInfosContentDescription blocks. If the helpers hash changed while composing,
 * onHelpersChanged is called.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import compose.ColumnPolicies
import composegroups.ContentGroups
import composegroups.NodeGroups
import formatting.NumberFormatting
import layoutnode.NodeUpdates
import app.listingcard.ListingCard
import norrimex.ListingLabels
import numbers.NumberParsing

/**
 * The changed flag word feeds the inner skip check, and dirty is narrowed before it is passed to
 * the favorite button.
 */
class DefaultCardInfosConstraintLayout(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val isFavorite: MutableState<Boolean>,
    private val favoriteIcon: MutableState<Int>,
    private val onFavoriteClicked: () -> Unit,
    private val dirty: Int,
    private val cardListing: ListingCard,
    private val listingResourceProvider: ListingLabels,
    private val priceDescription: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        parentComposition: Composer,
        parentChanged: Int,
    ) {
        // Skips the whole body only when parentChanged masked with 11 equals 2 and the composer is
        // skipping; for example 2 can skip, while 3 gives 3 xor 2 = 1 and recomposes.
        if (parentChanged and 11 xor 2 == 0 && parentComposition.skipping) {
            parentComposition.skipToGroupEnd()
        } else {
            // The helpers hash is read before reset so the value left after composing can be
            // compared against it at the end.
            val helperChangedCount = scope.helpersHashCode
            scope.reset()
            // Shifts changed down by 3, keeps the bits in 112 and forces bit 8 on; changed = 384
            // gives 48 or 8 = 56.
            val restartGroupChanged = changed shr 3 and 112 or 8
            val scopeChanged = if (restartGroupChanged and 14 == 0) {
                restartGroupChanged or if (parentComposition.changed(scope)) 4 else 2
            } else {
                restartGroupChanged
            }
            // Second skip point: the value masked with 91 must equal 18; with 56 from above, 56
            // and 91 is 24, so the children are emitted.
            if (scopeChanged and 91 xor 18 == 0 && parentComposition.skipping) {
                parentComposition.skipToGroupEnd()
            } else {
                // One reference is for the text column and one for the favorite button; these are
                // the only ids the constraint blocks below use.
                val (numberPriceAndLocation, favoriteBtn) = scope.createRefs()
                val infosModifier = with(scope) {
                    Modifier.padding(top = 16.dp)
                        .constrainAs(numberPriceAndLocation, DefaultCardInfosLinkStart.linkStartToParent)
                }

                // Column holding the title, price, details and description texts
                parentComposition.startReplaceableGroup(-1113030915)
                val top = Arrangement.Top
                val policy = ColumnPolicies.columnMeasurePolicy(
                    Alignment.Companion, top, parentComposition, 0, 1376089394
                )
                val density = parentComposition.consume(LocalDensity)
                val direction = parentComposition.consume(LocalLayoutDirection)
                val configuration = parentComposition.consume(LocalViewConfiguration)
                val constructor = ComposeUiNode.Constructor
                val materializer = materializerOf(infosModifier)
                if (parentComposition.applier !is Applier<*>) {
                    invalidApplier()
                }
                // A new node is created only while the composer is inserting; otherwise the
                // existing node at this position is reused.
                parentComposition.startReusableNode()
                if (parentComposition.inserting) {
                    parentComposition.createNode(constructor)
                } else {
                    parentComposition.useNode()
                }
                parentComposition.disableReusing()
                val nodeUpdater = Updater<ComposeUiNode>(parentComposition)
                // Opens the column's content with the materialized modifier; the texts up to
                // NodeGroups.endContent are emitted inside this node, so the two calls must stay
                // paired.
                ContentGroups.startContent(
                    0, materializer,
                    NodeUpdates.setNodeProperties(
                        ComposeUiNode.Companion, nodeUpdater, policy, nodeUpdater, density, nodeUpdater,
                        direction, nodeUpdater, configuration, parentComposition, parentComposition
                    ),
                    parentComposition, 2058660585, 276693625
                )

                // The subtitle is shown as text and also set as the content description, which
                // DefaultCardInfosContentDescription builds a second time.
                InfoText(
                    Modifier.semantics(
                        properties = DefaultCardInfosContentDescription(cardListing, listingResourceProvider)
                    ),
                    cardListing.buildSubtitle(listingResourceProvider), null, parentComposition, 0, 4
                )

                val priceModifier = Modifier.padding(end = 16.dp)
                parentComposition.startReplaceableGroup(-3686930)
                // The semantics block is rebuilt only when priceDescription differs from the last
                // composition or nothing is remembered yet; otherwise the same instance is kept.
                val priceChanged = parentComposition.changed(priceDescription)
                var priceSemantics = parentComposition.rememberedValue()
                if (priceChanged || priceSemantics == Composer.Empty) {
                    priceSemantics = DefaultCardInfosPriceDescription(priceDescription)
                    parentComposition.updateRememberedValue(priceSemantics)
                }
                parentComposition.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                PriceText(
                    priceModifier.semantics(properties = priceSemantics as (SemanticsPropertyReceiver) -> Unit),
                    cardListing.buildPrice(listingResourceProvider), parentComposition, 0
                )

                // Either the fixed details text or the non-zero attribute values joined by a bullet
                val details = if (cardListing.hasFixedDetails) {
                    // If the flag is set but fixedDetails is null, the details line is empty.
                    cardListing.fixedDetails ?: ""
                } else {
                    val parts = ArrayList<String>()
                    val primaryValue = cardListing.attributes.primaryValue
                    if (primaryValue != null) {
                        // Each value is kept only when it parses above zero; primary "120" with
                        // secondary "0" gives just the formatted primary part, with no bullet.
                        val value = NumberParsing.parseDouble(primaryValue)
                        if (value > 0.0) {
                            parts.add(listingResourceProvider.formatPrimaryValue(NumberFormatting.format(value)))
                        }
                    }
                    val secondaryValue = cardListing.attributes.secondaryValue
                    if (secondaryValue != null) {
                        val value = NumberParsing.parseDouble(secondaryValue)
                        if (value > 0.0) {
                            parts.add(listingResourceProvider.formatSecondaryValue(NumberFormatting.format(value)))
                        }
                    }
                    // Both parts present gives "A • B"; none gives an empty string.
                    parts.joinToString(" \u2022 ")
                }
                InfoText(Modifier.padding(end = 16.dp), details, null, parentComposition, 6, 4)
                val description = cardListing.buildDescription(listingResourceProvider)
                InfoText(Modifier.padding(end = 16.dp), description, null, parentComposition, 6, 4)
                NodeGroups.endContent(parentComposition)

                val favoriteModifier = with(scope) {
                    Modifier.constrainAs(favoriteBtn, DefaultCardInfosLinkEnd.linkEndToParent)
                }
                // The three masks of dirty shr 9 combine to (dirty shr 9) and 1022, so bit 0 is
                // dropped; dirty = 1536 gives 3 and 1022 = 2.
                FavoriteIconButton(
                    isFavorite, favoriteIcon, onFavoriteClicked, favoriteModifier,
                    parentComposition,
                    dirty shr 9 and 14 or (dirty shr 9 and 112) or (dirty shr 9 and 896),
                    0
                )
            }
            // onHelpersChanged fires only when composing the children changed the scope's helpers
            // hash.
            if (scope.helpersHashCode != helperChangedCount) {
                onHelpersChanged()
            }
        }
    }
}
