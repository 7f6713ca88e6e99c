/*
 * Holds one achievement's index, two icon resource ids, its title and its walk target.
 */
package com.talvitor.server.walkcts.health.achievement.model

data class AchievementData(
    val index: Int,
    val iconHighlight: Int,
    val iconNormal: Int,
    val title: String,
    val totalWalk: Int)
