package com.jallelin.resultpage.domain

enum class BusinessType {
    SALE,
    RENTAL,
    DEVELOPMENT
}
