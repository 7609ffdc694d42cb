/*
 * Base glossary entry with singular and plural labels, both defaulting to empty.
 */
package com.jalderex.core.domain.entity.glossary

open class GenericItem(var singular: String = "", var plural: String = "")
