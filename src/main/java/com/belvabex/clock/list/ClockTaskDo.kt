package com.belvabex.clock.list

/**
 * Status is mutable so a claim updates this task in place.
 */
data class ClockTask(
    val taskName: String = "0", // 打卡任务Id, 看视频时随事件发送
    val type: Int = 0,  // 任务类型 0:微信登录 1:看激励视频
    val money: Int = 0, // 金额
    var statusCode: Int = 0, // 状态 -1:已过期 1:看视频 2:可领取 3:已领取
    val totalRewards: Int = 0, // 激励视频目标次数
    var currentRewardCount: Int = 0, // 已看激励视频次数
    )
