/*
 * Picks up to three ids for a listing-view event. Slots are filled from campaign codes first, then
 * super-highlighted listings, then regular listings, and which branch runs depends on which of the
 * first two lists is empty.
 */
package br.com.jalrelix.imoveis.util

import br.com.jalrelix.imoveis.domain.Imoveis

private const val MIN_LIST_SIZE = 1

private const val MID_LIST_SIZE = 2

private const val MAX_LIST_SIZE = 3

private const val MIN_TAKE_SIZE = 1

private const val MID_TAKE_SIZE = 2

private const val MAX_TAKE_SIZE = 3

fun setEventViewListing(imoveis: Imoveis): MutableList<Int> {
	val viewListingList = mutableListOf<Int>()

	// With campaigns and highlights, the list gets one campaign code, up to two highlights, and
	// one regular listing if fewer than three ids resulted. For example, a null campaign code with
	// two highlights gives 2 ids, then a third is added. With campaigns but no highlights, no
	// branch runs and the list stays empty.
	if (imoveis.campanhaResponse.campanhas.isNotEmpty() && imoveis.superDestaqueResponse.imoveis.isNotEmpty()) {
		imoveis.campanhaResponse.campanhas.take(MIN_TAKE_SIZE).forEach {
			it.codCampanha?.let { cod -> viewListingList.add(cod.toInt()) }
		}
		imoveis.superDestaqueResponse.imoveis.take(MID_TAKE_SIZE).forEach {
			viewListingList.add(it.id)
		}

		if (viewListingList.size < MAX_LIST_SIZE) {
			imoveis.imovelResponse.imoveis.take(MIN_TAKE_SIZE).forEach {
				viewListingList.add(it.id)
			}
		}
	} else if (imoveis.campanhaResponse.campanhas.isEmpty() && imoveis.superDestaqueResponse.imoveis.isNotEmpty()) {
		imoveis.superDestaqueResponse.imoveis.take(MAX_TAKE_SIZE).forEach {
			viewListingList.add(it.id)
		}

		// With two highlights, one regular id is added to make three, so the size-one check below
		// cannot also fire.
		if (viewListingList.size == MID_LIST_SIZE) {
			imoveis.imovelResponse.imoveis.take(MIN_TAKE_SIZE).forEach {
				viewListingList.add(it.id)
			}
		}

		if (viewListingList.size == MIN_LIST_SIZE) {
			imoveis.imovelResponse.imoveis.take(MID_TAKE_SIZE).forEach {
				viewListingList.add(it.id)
			}
		}
	} else if (imoveis.campanhaResponse.campanhas.isEmpty() && imoveis.superDestaqueResponse.imoveis.isEmpty()) {
		imoveis.imovelResponse.imoveis.take(MAX_TAKE_SIZE).forEach {
			viewListingList.add(it.id)
		}
	}

	return viewListingList
}
