/*
 * Holds one sound entry's list image, title, audience number, audio and player background.
 */
package com.talvitor.server.walkcts.health.sound.model

data class SoundData(
  val bgRes: Int, val title: String, val audience: Int,
  val soundRes: Int, val playerBgRes: Int
)
