/*
 * Names the two article card layouts: horizontal and square.
 */
package com.calnovo.app.base.presentation.components

enum class ArticleCardType {
    HORIZONTAL,
    SQUARE,
}
