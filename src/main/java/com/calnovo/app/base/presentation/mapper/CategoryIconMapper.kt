/*
 * A stateless lookup that turns numeric category ids into drawable resource ids, with null for ids
 * it does not know.
 */
package com.calnovo.app.base.presentation.mapper

import com.dennis.theweek.us.R

object CategoryIconMapper {
// Maps a category id to its icon drawable, or null when the category has no icon.
fun getCategoryIcon(categoryId: Int): Int? {
    // Ids 102 through 125 map one to one in a contiguous run, and 3009 is the only id outside that
    // run; any other id, such as 101 or 126, reaches else and returns null, so callers must handle
    // a missing icon.
    return when (categoryId) {
        102 -> R.drawable.ic_category_art_architecture
        103 -> R.drawable.ic_category_boating_aviation
        104 -> R.drawable.ic_category_business_finance
        105 -> R.drawable.ic_category_cars_motocycles
        106 -> R.drawable.ic_category_celebrity_gossip
        107 -> R.drawable.ic_category_crafts
        108 -> R.drawable.ic_category_culture_literature
        109 -> R.drawable.ic_category_family_parenting
        110 -> R.drawable.ic_category_fashion
        111 -> R.drawable.ic_category_food_wine
        112 -> R.drawable.ic_category_health_fitness
        113 -> R.drawable.ic_category_home_garden
        114 -> R.drawable.ic_category_hunting_fishing
        115 -> R.drawable.ic_category_kids_teens
        116 -> R.drawable.ic_category_luxury
        117 -> R.drawable.ic_category_mens_lifestyle
        118 -> R.drawable.ic_category_movies_music_tv
        119 -> R.drawable.ic_category_news_politics
        120 -> R.drawable.ic_category_photography
        121 -> R.drawable.ic_category_science
        122 -> R.drawable.ic_category_sports
        123 -> R.drawable.ic_category_tech_gaming
        124 -> R.drawable.ic_category_travel_outdoor
        125 -> R.drawable.ic_category_womens_lifestyle
        3009 -> R.drawable.ic_category_comics_manga
        else -> null
    }
}
}
