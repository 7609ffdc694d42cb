/*
 * Checks the listing detail page's repository against the in-process backend. Amenity names come
 * from the glossary that is filled when a listing loads, and an unknown listing id fails with HTTP
 * 404.
 */
package com.jalrelix.imoveis.ldp

import com.jalderex.core.CoreJobTestBase
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import com.jalderex.core.domain.interactor.listing.GetListingByIdInteractor
import com.jalderex.core.domain.repository.glossary.GlossaryRepository
import com.jalrelix.imoveis.ldp.repository.LDPRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException

/** The listing detail page's model: one listing from the stand-in, mapped as the LDP shows it. */
class LdpListingTest : CoreJobTestBase() {

    @Test
    fun amenityNamesComeFromTheGlossary() {
        val listing = get<GetListingByIdInteractor>().execute("2500000001").blockingGet()
        // The core binds no GetLocalGlossaryInteractor; it reads the glossary the listing load cached.
        val repository = LDPRepositoryImpl(GetLocalGlossaryInteractor(get<GlossaryRepository>()))

        // The codes are in the order of the listing's amenities, since the comparison below
        // includes order.
        val names = repository.getAmenityNames(listOf("BALCONY", "ELEVATOR", "GYM"))

        assertEquals(listing.amenities!!.map { it.singular }, names)
        assertTrue(names!!.all { it.isNotEmpty() })
        // A null list of codes gives null.
        assertEquals(null, repository.getAmenityNames(null))
    }

    @Test
    fun unknownListingIdFails() {
        val failure = assertThrows(HttpException::class.java) {
            get<GetListingByIdInteractor>().execute("9999999999").blockingGet()
        }
        // The backend answers 404 for an id missing from its catalog, and it arrives as Retrofit's
        // HttpException.
        assertEquals(404, failure.code())
    }
}
