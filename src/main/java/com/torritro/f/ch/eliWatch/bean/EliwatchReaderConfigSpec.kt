/*
 * Builds the parameter specification for a reader configuration page and turns it into UI
 * visibility and labelled options. fromRealtime reads capabilities from the realtime info. It
 * combines them with vendor preset power, fixed Q, cycle, interval and mode bounds, and
 * vendor-dependent session, target and profile lists. An instance derives its visible parameter
 * set from which ranges are configured and which option lists are non-empty. The capabilities
 * getter, isVisible and canEdit all rebuild from that set on every call. The option methods prefer
 * explicit lists and otherwise generate labels from raw values and a style code.
 */
package com.torritro.f.ch.eliWatch.bean

import java.io.Serializable

/**
 * 手表读写器配置规格。
 *
 * 这个对象是实时信息、能力模型和 UI 选项之间的数据转换层：
 * - 实时信息提供某个字段的取值、范围和编码风格；
 * - capabilities 根据规格和厂商判断页面该展示哪些参数；
 * - valueOptions/displayValue 负责把内部数值转换成用户看到的文本。
 */
data class EliwatchReaderConfigSpec(
    val vendor: EliwatchReaderVendor = EliwatchReaderVendor.UNKNOWN,
    val maxAntennaCount: Int = 0,
    val powerRange: EliwatchIntRange = EliwatchIntRange(),
    val bandOptions: List<EliWatchRealTimeInfo.BandOption> = emptyList(),
    val qRange: EliwatchIntRange = EliwatchIntRange(),
    val sessionValues: List<Int> = emptyList(),
    val targetValues: List<Int> = emptyList(),
    val profileValues: List<Int> = emptyList(),
    val sessionOptionList: List<EliwatchValueOption> = emptyList(),
    val targetOptionList: List<EliwatchValueOption> = emptyList(),
    val profileOptionList: List<EliwatchValueOption> = emptyList(),
    val readCycleRange: EliwatchIntRange = EliwatchIntRange(),
    val readIntervalRange: EliwatchIntRange = EliwatchIntRange(),
    val readModeValues: List<Int> = emptyList(),
    val bandValueStyle: Int = VALUE_STYLE_BAND_NAME,
    val sessionValueStyle: Int = VALUE_STYLE_PREFIX_S,
    val targetValueStyle: Int = VALUE_STYLE_TARGET_AB,
    val profileValueStyle: Int = VALUE_STYLE_PREFIX_P
) : Serializable {
    /**
     * Style codes tell displayValue how to label a saved integer. VALUE_STYLE_BAND_NAME has no
     * branch there, so values with that style render as plain numbers.
     */
    companion object {
        const val VALUE_STYLE_BAND_NAME = 4
        const val VALUE_STYLE_PREFIX_AUTO = 5
        const val VALUE_STYLE_RAW = 0
        const val VALUE_STYLE_PREFIX_S = 1
        const val VALUE_STYLE_TARGET_AB = 2
        const val VALUE_STYLE_PREFIX_P = 3

        /** 根据设备能力，用本地厂商默认配置补齐完整参数边界。 */
        fun fromRealtime(info: EliWatchRealTimeInfo): EliwatchReaderConfigSpec {
            // TARGET and PROFILE visibility come from the realtime capabilities, not from this
            // spec. They decide whether the target and profile value lists are filled at all.
            val capabilities = info.capabilities()
            val vendor = capabilities.vendor
            // RONGRUI gets seven session entries, including Auto values 255, 254 and 253. Every
            // other vendor gets only S0 to S3.
            val sessionOptionsList = when (vendor) {
                EliwatchReaderVendor.RONGRUI -> RONGRUI_SESSION_OPTIONS
                else -> listOf(
                    EliwatchValueOption(saveValue = 0, displayValue = "S0"),
                    EliwatchValueOption(saveValue = 1, displayValue = "S1"),
                    EliwatchValueOption(saveValue = 2, displayValue = "S2"),
                    EliwatchValueOption(saveValue = 3, displayValue = "S3")
                )
            }
            val targetValues = if (capabilities.isVisible(EliwatchUiParam.TARGET)) listOf(0, 1) else emptyList()
            val profileValues = if (capabilities.isVisible(EliwatchUiParam.PROFILE)) listOf(0, 1, 2, 3) else emptyList()
            // The power range comes from the vendor preset rather than from the realtime info. The
            // Q range is fixed at 0 to 15 with step 1.
            return EliwatchReaderConfigSpec(
                vendor = capabilities.vendor,
                maxAntennaCount = capabilities.maxAntennaCount,
                powerRange = capabilities.vendor.presetPowerRange,
                bandOptions = EliWatchRealTimeInfo.BAND_OPTIONS,
                qRange = EliwatchIntRange(0, 15, 1),
                sessionValues = sessionOptionsList.map { it.saveValue },
                targetValues = targetValues,
                profileValues = profileValues,
                sessionOptionList = sessionOptionsList,
                targetOptionList = targetValues.map {
                    // Target value 0 is labelled A and 1 is labelled B, matching
                    // VALUE_STYLE_TARGET_AB.
                    EliwatchValueOption(
                        saveValue = it,
                        displayValue = if (it == 0) "A" else "B"
                    )
                },
                profileOptionList = profileValues.map {
                    EliwatchValueOption(
                        saveValue = it,
                        displayValue = "P$it"
                    )
                },
                readCycleRange = EliwatchIntRange(1, 3600, 1),
                readIntervalRange = EliwatchIntRange(1, 86400, 1),
                readModeValues = listOf(0, 1, 2)
            )
        }

        /** 容睿的 Session 选项在标准 S0-S3 之外还包含 Auto 选项。 */
        private val RONGRUI_SESSION_OPTIONS = listOf(
            EliwatchValueOption(0, "S0"),
            EliwatchValueOption(1, "S1"),
            EliwatchValueOption(2, "S2"),
            EliwatchValueOption(3, "S3"),
            EliwatchValueOption(255, "Auto-1"),
            EliwatchValueOption(254, "Auto-2"),
            EliwatchValueOption(253, "Auto-3")
        )

        /** 在已有选项后补上其中缺少的容睿默认 Session 选项。 */
        private fun mergeRongruiSessionOptions(
            sessionOptionsList: List<EliwatchValueOption>
        ): List<EliwatchValueOption> {
            // An empty input yields the full seven-entry RONGRUI list, so RONGRUI session options
            // are never empty.
            if (sessionOptionsList.isEmpty()) return RONGRUI_SESSION_OPTIONS
            val existingValues = sessionOptionsList.map { it.saveValue }.toSet()
            // Existing entries keep their order and missing ones are appended. For example, input
            // S0 and S1 becomes S0, S1, S2, S3, Auto-1, Auto-2, Auto-3. Matching uses saveValue
            // only, so an existing 255 entry with another label blocks Auto-1.
            return sessionOptionsList + RONGRUI_SESSION_OPTIONS.filter { it.saveValue !in existingValues }
        }
    }

    /**
     * A new object is built on each access, and visibleParams calls the option methods, so
     * repeated canEdit or isVisible calls repeat that work.
     */
    val capabilities: EliwatchReaderCapabilities
        get() = EliwatchReaderCapabilities(
            vendor = vendor,
            maxAntennaCount = maxAntennaCount,
            visibleParams = visibleParams()
        )

    fun canEdit(param: EliwatchUiParam): Boolean = capabilities.canEdit(param)

    fun displayValue(saveValue: Int, style: Int): String {
        return when (style) {
            VALUE_STYLE_PREFIX_S -> "S$saveValue"
            // Any non-zero value shows B, so 2 also becomes "B".
            VALUE_STYLE_TARGET_AB -> if (saveValue == 0) "A" else "B"
            VALUE_STYLE_PREFIX_P -> "P$saveValue"
            // For example, 2 becomes "S2", 254 becomes "Auto-2" and 7 falls through to "7".
            VALUE_STYLE_PREFIX_AUTO -> when {
                saveValue in 0..3 -> "S$saveValue"
                saveValue == 255 -> "Auto-1"
                saveValue == 254 -> "Auto-2"
                saveValue == 253 -> "Auto-3"
                else -> saveValue.toString()
            }
            else -> saveValue.toString()
        }
    }

    fun isVisible(param: EliwatchUiParam): Boolean = capabilities.isVisible(param)

    fun profileOptions(): List<EliwatchValueOption> {
        return profileOptionList.ifEmpty { valueOptions(profileValues, profileValueStyle) }
    }

    /**
     * Labels are regenerated from values and style, so explicit option lists are not consulted. No
     * matching label gives null, and when two values share a label the first one in values wins.
     */
    fun saveValueForDisplay(display: String, values: List<Int>, style: Int): Int? {
        return valueOptions(values, style).firstOrNull { it.displayValue == display }?.saveValue
    }

    fun sessionOptions(): List<EliwatchValueOption> {
        // An explicit session list takes precedence, and labels are generated only when it is
        // empty.
        val spec = sessionOptionList.ifEmpty { valueOptions(sessionValues, sessionValueStyle) }
        return if (vendor == EliwatchReaderVendor.RONGRUI) mergeRongruiSessionOptions(spec) else spec
    }

    fun targetOptions(): List<EliwatchValueOption> {
        return targetOptionList.ifEmpty { valueOptions(targetValues, targetValueStyle) }
    }

    fun valueOptions(values: List<Int>, style: Int): List<EliwatchValueOption> {
        return values.map { EliwatchValueOption(it, displayValue(it, style)) }
    }

    /** 返回应该在页面中展示的参数集合。 */
    private fun visibleParams(): Set<EliwatchUiParam> {
        // A linked set keeps insertion order, so the result lists parameters in the order of these
        // checks.
        val params = linkedSetOf<EliwatchUiParam>()
        if (maxAntennaCount > 0) params += EliwatchUiParam.ANTENNA
        if (powerRange.isConfigured) params += EliwatchUiParam.POWER
        if (bandOptions.isNotEmpty()) params += EliwatchUiParam.BAND
        if (qRange.isConfigured) params += EliwatchUiParam.Q_VALUE
        // For RONGRUI this always passes because the merge fills an empty list.
        if (sessionOptions().isNotEmpty()) params += EliwatchUiParam.SESSION
        if (targetOptions().isNotEmpty()) params += EliwatchUiParam.TARGET
        // 只有东集展示 Profile 参数。
        if (vendor == EliwatchReaderVendor.DONGJI && profileOptions().isNotEmpty()) params += EliwatchUiParam.PROFILE
        if (readCycleRange.isConfigured) params += EliwatchUiParam.READ_CYCLE
        if (readIntervalRange.isConfigured) params += EliwatchUiParam.READ_INTERVAL
        if (readModeValues.isNotEmpty()) params += EliwatchUiParam.READ_MODE
        // These five parameters are added regardless of the spec's contents.
        params += EliwatchUiParam.CLOUD_SYNC
        params += EliwatchUiParam.LOCAL_CACHE
        params += EliwatchUiParam.DEVICE_NAME
        params += EliwatchUiParam.WIFI
        params += EliwatchUiParam.ACCOUNT
        return params
    }

    /**
     * Only a range of exactly min 0, max 0, step 1 counts as unset. For example, the Q range 0 to
     * 15 is configured because its max is 15.
     */
    private val EliwatchIntRange.isConfigured: Boolean
        get() = min != 0 || max != 0 || step != 1
}
