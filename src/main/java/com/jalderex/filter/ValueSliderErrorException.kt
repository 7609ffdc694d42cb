/*
 * Throwable whose message carries a slider's list size and value.
 */
package com.jalderex.filter

class ValueSliderErrorException(sizeList: Int, maxValueStr: Int) :
    Throwable("sizeList = $sizeList and maxIndex = $maxValueStr")
