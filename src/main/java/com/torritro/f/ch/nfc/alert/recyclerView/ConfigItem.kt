package com.torritro.f.ch.nfc.alert.recyclerView

// 密封类
sealed class ConfigItem {

    /**
     * 空item 控制是否需要布局
     */
    data class Empty constructor(
        val high: Int? = 40
    ) : ConfigItem()

    /**
     * Title
     */
    data class Title constructor(
        val title: String,
        val hasArrow: Boolean? = false, // 是否有箭头
        var showMore: Boolean? = false // 是否有展开更多
    ) : ConfigItem()

    /**
     * 记录仪数据
     */
    data class Record constructor(
        var dataMode: Int, // 0x10:表示独立模式 0x11:表示共享模式 0x12:连接式
        var recordInterval: Int, // 记录仪间隔（单位：秒） 固定间隔模式下需要配置停止，其他模式无需配置
        var startDelay: Int, // 单位：s；范围：0~65535 0：表示默认启动，默认按键启动
        var tempUnit: Int, // 0x00:摄氏度℃；0x01:华氏度°F
        var buttonStop: Int // 按键停止功能：0x00:按下按键启动新记录绘制
                            // 0x01:按下按键停止当前记录
    ) : ConfigItem()

    /**
     * 报警器数据
     */
    data class Alarm constructor(
        var index: Int, // 报警通道

        var isOpen: Boolean,
        var isHighLimit: Boolean, // true:高温限制 false：低温限制
        var isCumulativeMode: Boolean, // true：累计模式 false：单次模式
        var tempThreshold: Float, // 单位取决于当前的数据 默认取第一个
        var tempUnit: Int, // 0x00:摄氏度℃；0x01:华氏度°F

        var timeThreshold: Int, // 秒
    ) : ConfigItem()

    /**
     * Read-only state of one alarm channel. Unlike Alarm, every field here is a val except
     * showMore, so showMore is the only value that can change on an existing item. Because this is
     * a data class, equals and hashCode include showMore, so toggling it makes the item unequal to
     * a copy taken earlier. showMore also accepts null besides true and false.
     */
    data class AlarmStatus constructor(
        val index: Int, // 报警通道

        val isOpen: Boolean,
        val isAlarm: Boolean,
        val isHighLimit: Boolean, // true:高温限制 false：低温限制
        val tempThreshold: Float, // 限制温度 根据报警器数据自适应摄氏度℃；华氏度°F
        val isCumulativeMode: Boolean, // true：累计模式 false：单次模式

        val timeThreshold: Int, // 秒
        val tempUnit: Int, // 0x00:摄氏度℃；0x01:华氏度°F

        val startTime: String, // 报警启动时间戳
        val startTemper: Float, // 报警启动温度 根据报警器数据自适应摄氏度℃；华氏度°F
        val limitTemper: Float, // 报警限制温度 根据报警器数据自适应摄氏度℃；华氏度°F

        val overCount: Int, // 超过限制温度的总次数
        val overTotalTime: Int, // 累计超过限制温度的总时间 单位：s 高于报警温度时记一次 低于报警温度时停止一次
        val overMaxTime: Int, // 单次超过限制温度的总时间 单位：s 低于报警温度时归零 高于报警温度时记一次

        var showMore: Boolean? = false, // 是否有展开更多
    ) : ConfigItem()
}
