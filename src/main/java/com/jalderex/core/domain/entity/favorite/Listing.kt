package com.jalderex.core.domain.entity.favorite

data class Listing(val id: String, val category: String)
