/*
 * Copies the owner's top, left and bottom borders and its table style into a dispatcher builder,
 * and leaves the right border null.
 */
package com.jakewharton.picnic

import table.DispatcherFactory
import table.TableDslImpl

class `TableDslImpl$create$1`(
  private val owner: TableDslImpl,
) : Function1<DispatcherFactory.Builder, Unit> {
  override fun invoke(builder: DispatcherFactory.Builder) {
    builder.borderTop = owner.topBorder.build()
    builder.borderLeft = owner.leftBorder.buildFlag()
    builder.borderBottom = owner.bottomBorder.build()
    builder.style = owner.tableStyle.createOrNull()
    builder.borderRight = null
  }
}
