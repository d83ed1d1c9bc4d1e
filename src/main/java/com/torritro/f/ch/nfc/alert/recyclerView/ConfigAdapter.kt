/*
 * Renders a mixed list of settings rows (spacers, section titles, alarm status summaries, editable
 * alarm settings and recording settings) and writes picker choices straight back into the bound
 * item objects. getItemViewType maps each item's runtime class to a view type, onCreateViewHolder
 * builds the matching holder, and each holder's bindData fills its views from the item. Two rows
 * reach back into the adapter: a title's expand toggle copies showMore onto the following
 * AlarmStatus rows, and a unit change in the Record row pushes the new unit to every Alarm row.
 * NFCTagNotify supplies global state: configBean.recorderStatus decides whether rows are editable,
 * and isWho switches some views and dialog text.
 */
package com.torritro.f.ch.nfc.alert.recyclerView

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.utils.ConfigIntervalUtil
import com.torritro.f.ch.bleLogger.utils.ConfigStartDelayUtil
import com.torritro.f.ch.bleLogger.utils.DateUtils
import com.torritro.f.ch.bleLogger.utils.PickerUtils
import com.torritro.f.ch.databinding.ItemConfigAlarmRecordBinding
import com.torritro.f.ch.databinding.ItemConfigAlarmSettingBinding
import com.torritro.f.ch.databinding.ItemConfigAlarmStatusAlertBinding
import com.torritro.f.ch.databinding.ItemConfigEmptyBinding
import com.torritro.f.ch.databinding.ItemConfigTitleBinding
import com.torritro.f.ch.kotlin.recyclerview.BindRcvAdapter
import com.torritro.f.ch.kotlin.recyclerview.BindViewHolder
import com.torritro.f.ch.kotlin.utils.getDp
import com.torritro.f.ch.kotlin.utils.getStrRes
import com.torritro.f.ch.kotlin.utils.getSwitchString
import com.torritro.f.ch.kotlin.utils.getTempUnitString
import com.torritro.f.ch.kotlin.utils.onClick
import com.torritro.f.ch.kotlin.utils.secToDurationStr2
import com.torritro.f.ch.kotlin.utils.setGone
import com.torritro.f.ch.nfc.alert.NFCTagNotify
import com.torritro.f.ch.nfc.widget.ConfigItemView
import androidx.appcompat.app.AlertDialog

/**
 * One adapter serves every row type through BindViewHolder<Any, ViewBinding>, so the concrete
 * holder and its bean type are chosen only at runtime from the item in datas.
 */
class ConfigAdapter : BindRcvAdapter<Any, BindViewHolder<Any, ViewBinding>>() {

    /**
     * View-type ids, one per ConfigItem subclass; they only need to be distinct from each other
     * and from the -1 used for unknown items.
     */
    companion object {
        private const val TYPE_EMPTY = 0
        private const val TYPE_TITLE = 1
        private const val TYPE_ALARM_STATUS = 2
        private const val TYPE_ALARM = 3
        private const val TYPE_RECORD = 4
    }

    /**
     * The choice depends only on the item's class, not its contents. Any object that is not one of
     * the five ConfigItem kinds gets -1, which no branch in onCreateViewHolder handles, so such an
     * item makes view creation throw.
     */
    override fun getItemViewType(position: Int): Int {
        return when (datas[position]) {
            is ConfigItem.Empty -> TYPE_EMPTY
            is ConfigItem.Title -> TYPE_TITLE
            is ConfigItem.AlarmStatus -> TYPE_ALARM_STATUS
            is ConfigItem.Alarm -> TYPE_ALARM
            is ConfigItem.Record -> TYPE_RECORD
            else -> -1
        }
    }

    /**
     * Copies the showMore flag of the title at position onto each AlarmStatus row in that title's
     * section and refreshes those rows, so their detail blocks open or close with the title.
     */
    fun updateAlarmStatusForTitle(position: Int) {
        // If the position no longer holds a Title, for example after the list changed, nothing is
        // updated.
        val titleBean = datas[position] as? ConfigItem.Title ?: return
        var i = position + 1
        while (i < datas.size) {
            val e = datas[i]
            // Example: for [Title, AlarmStatus, Empty, AlarmStatus, Title, AlarmStatus] and
            // position 0, rows 1 and 3 are updated and the scan stops at row 4, so row 5 keeps its
            // own state.
            if (e is ConfigItem.AlarmStatus) {
                e.showMore = titleBean.showMore
                notifyItemChanged(i)
                i++
                continue
            }
            // the next title ends this title's section
            if (e is ConfigItem.Title) return
            // Rows that are neither AlarmStatus nor Title, such as spacers, are passed over
            // without ending the section.
            i++
        }
    }

    /**
     * Walks the whole list, not one section, and sets tempUnit on every Alarm row. Only the unit
     * field changes and tempThreshold keeps its number, so after rebinding the same figure is
     * shown with the new unit string.
     */
    fun updateAlarmUnits(unit: Int) {
        for (i in datas.indices) {
            val item = datas[i]
            if (item is ConfigItem.Alarm) {
                item.tempUnit = unit
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Each branch inflates its binding with attachToRoot false, because the RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any, ViewBinding> {
        val holder = when (viewType) {
            TYPE_EMPTY -> EmptyViewHolder(
                ItemConfigEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_TITLE -> TitleViewHolder(
                ItemConfigTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_ALARM_STATUS -> AlarmStatusViewHolder(
                ItemConfigAlarmStatusAlertBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            TYPE_ALARM -> AlarmViewHolder(
                ItemConfigAlarmSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            TYPE_RECORD -> RecordViewHolder(
                ItemConfigAlarmRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> null
        }
        // The cast widens a holder typed to one bean and binding into the adapter's common holder
        // type. The null from the else branch fails the safe cast and ends in the
        // IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        return holder as? BindViewHolder<Any, ViewBinding>
            ?: throw IllegalArgumentException("Setting Fragment impossible2 for on CreateViewHolder.")
    }

    // --- view holders ---

    class EmptyViewHolder(binding: ItemConfigEmptyBinding) :
        BindViewHolder<ConfigItem.Empty, ItemConfigEmptyBinding>(binding) {

        /**
         * A blank spacer row whose only job is its height.
         */
        override fun bindData(bean: ConfigItem.Empty) {
            super.bindData(bean)
            val root = binding.root
            val lp = root.layoutParams
            // A null high falls back to getDp(10). Writing the params back on the next line is
            // what makes the view take the new height.
            lp.height = bean.high ?: getDp(10)
            root.layoutParams = lp
        }
    }

    class TitleViewHolder(binding: ItemConfigTitleBinding) :
        BindViewHolder<ConfigItem.Title, ItemConfigTitleBinding>(binding) {

        /**
         * Shows the section title and, when hasArrow is true, the expand/collapse control. A null
         * hasArrow or showMore counts as false here.
         */
        override fun bindData(bean: ConfigItem.Title) {
            super.bindData(bean)
            binding.tvTitle.text = bean.title
            if (bean.hasArrow == true) {
                setGone(binding.llShowMore, true)
                if (bean.showMore == true) {
                    // Expanded is drawn as the arrow turned 180 degrees with the collapse text;
                    // collapsed is 0 degrees with the show-more text.
                    binding.ivArrow.rotation = 180f
                    binding.tvShowMore.text = getStrRes(binding.root.context, R.string.collapse_more_info)
                } else {
                    binding.ivArrow.rotation = 0f
                    binding.tvShowMore.text = getStrRes(binding.root.context, R.string.show_more_info)
                }
            } else {
                setGone(binding.llShowMore, false)
            }

            // The listener is attached on every bind, whatever hasArrow is. It updates this row's
            // arrow and text directly instead of rebinding it, then asks the adapter to sync the
            // section's status rows.
            binding.llShowMore.onClick {
                // showMore must be non-null when clicked, since the !! throws on null.
                bean.showMore = !bean.showMore!!
                binding.ivArrow.rotation = if (bean.showMore == true) 180f else 0f
                binding.tvShowMore.text = if (bean.showMore == true)
                    getStrRes(binding.root.context, R.string.collapse_more_info)
                else
                    getStrRes(binding.root.context, R.string.show_more_info)

                // notify adapter to update alarm statuses following this title
                if (bindingAdapter != null) {
                    // bindingAdapter is read into a local so the type check and the call use the
                    // same reference; the update only runs when this holder is bound by a
                    // ConfigAdapter.
                    val ad = bindingAdapter
                    if (ad is ConfigAdapter) {
                        // adapterPosition is this title's current place in the list, which
                        // updateAlarmStatusForTitle needs to find the rows that follow it.
                        ad.updateAlarmStatusForTitle(adapterPosition)
                    }
                }
            }
        }
    }

    class AlarmStatusViewHolder(binding: ItemConfigAlarmStatusAlertBinding) :
        BindViewHolder<ConfigItem.AlarmStatus, ItemConfigAlarmStatusAlertBinding>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bindData(bean: ConfigItem.AlarmStatus) {
            super.bindData(bean)
            // The limit-temperature row is toggled through setGone by whether isWho is true; null
            // counts as false.
            val limitTempVisible = NFCTagNotify.isWho == true
            setGone(binding.llAlarmLimitTemp, limitTempVisible)

            // Three states are drawn: alarm closed, open and not triggered, and open and
            // triggered. Only the triggered state fills the detail block, and only when showMore
            // is true is it passed to setGone as true.
            if (bean.isOpen == true) {
                if (bean.isAlarm == true) {
                    binding.ivAlarmStatus.setImageResource(R.mipmap.ic_alarm_red)
                    binding.tvAlarmStartTitle.text = getStrRes(binding.root.context, R.string.alarm_triggered)
                    // Example: startTemper 25.5 with startTime "10:00" gives "25.5 " plus the unit
                    // string plus " @ 10:00".
                    binding.tvAlarmStart.text = "${bean.startTemper} ${getTempUnitString(bean.tempUnit)} @ ${bean.startTime}"

                    // show or hide detail
                    if (bean.showMore == true) {
                        setGone(binding.llAlarmDetail, true)
                    } else {
                        setGone(binding.llAlarmDetail, false)
                    }

                    // Detail values come straight from the bean's totals: total and longest time
                    // beyond the limit, formatted with secToDurationStr2, the number of times, and
                    // the limit temperature with its unit.
                    binding.tvAlarmDurationTotal.text = secToDurationStr2(bean.overTotalTime)
                    binding.tvAlarmDurationMax.text = secToDurationStr2(bean.overMaxTime)
                    binding.tvAlarmCount.text = "${bean.overCount}"
                    binding.tvAlarmLimitTemp.text = "${bean.limitTemper} ${getTempUnitString(bean.tempUnit)}"

                    // The four detail titles follow the limit direction: upper-limit wording when
                    // isHighLimit is true, otherwise the lower-limit set.
                    if (bean.isHighLimit == true) {
                        binding.tvAlarmDurationTotalTitle.text = getStrRes(binding.root.context, R.string.total_time_exceeded_upper_limit)
                        binding.tvAlarmDurationMaxTitle.text = getStrRes(binding.root.context, R.string.maximum_duration_exceeded_upper_limit)
                        binding.tvAlarmCountTitle.text = getStrRes(binding.root.context, R.string.number_of_times_exceeded_upper_limit)
                        binding.tvAlarmLimitTempTitle.text = getStrRes(binding.root.context, R.string.exceeded_upper_limit_max_temp)
                    } else {
                        binding.tvAlarmDurationTotalTitle.text = getStrRes(binding.root.context, R.string.total_time_exceeded_lower_limit)
                        binding.tvAlarmDurationMaxTitle.text = getStrRes(binding.root.context, R.string.maximum_duration_exceeded_lower_limit)
                        binding.tvAlarmCountTitle.text = getStrRes(binding.root.context, R.string.number_of_times_exceeded_lower_limit)
                        binding.tvAlarmLimitTempTitle.text = getStrRes(binding.root.context, R.string.exceeded_upper_limit_min_temp)
                    }
                } else {
                    // Open but not triggered: green icon, detail block passed to setGone as false,
                    // and an empty start line so no text stays from a recycled row.
                    binding.ivAlarmStatus.setImageResource(R.mipmap.ic_alarm_normal_green)
                    setGone(binding.llAlarmDetail, false)
                    binding.tvAlarmStartTitle.text = getStrRes(binding.root.context, R.string.normal)
                    binding.tvAlarmStart.text = ""
                }

                // Builds the limit summary. Example: isHighLimit true, tempThreshold 30.0,
                // timeThreshold 0 gives "> 30.0 " plus the unit string. A timeThreshold of 600
                // adds " | > " followed by secToDurationStr2(600).
                val flag = if (bean.isHighLimit == true) ">" else "<"
                // Only a positive timeThreshold adds the time part; zero or negative leaves it
                // off.
                val timeThreshold = if (bean.timeThreshold > 0) " | > ${secToDurationStr2(bean.timeThreshold)}" else ""
                binding.tvAlarmLimit.text = "$flag ${bean.tempThreshold} ${getTempUnitString(bean.tempUnit)}$timeThreshold"
            } else {
                // Closed: green icon, no detail, "--" as the start title and the closed text in
                // place of the limit summary.
                binding.ivAlarmStatus.setImageResource(R.mipmap.ic_alarm_normal_green)
                setGone(binding.llAlarmDetail, false)
                binding.tvAlarmStartTitle.text = "--"
                binding.tvAlarmStart.text = ""
                binding.tvAlarmLimit.text = getStrRes(binding.root.context, R.string.alarm_closed)
            }

            // The alarm label and index are joined with no separator, so index 2 gives the label
            // followed directly by "2".
            binding.tvAlarmName.text = getStrRes(binding.root.context, R.string.alarm) + bean.index
        }
    }

    class AlarmViewHolder(binding: ItemConfigAlarmSettingBinding) :
        BindViewHolder<ConfigItem.Alarm, ItemConfigAlarmSettingBinding>(binding) {

        override fun bindData(bean: ConfigItem.Alarm) {
            super.bindData(bean)
            // activity is null when the row's context is not an Activity; it is passed on as is to
            // the pickers and formatting helpers.
            val activity = binding.root.context as? Activity
            // Editing is allowed while recorderStatus is 4 or less. A missing configBean counts as
            // 0, so it stays editable. When not editable the rows still show their values but get
            // no click listeners in this bind.
            val enable = (NFCTagNotify.configBean?.recorderStatus ?: 0) <= 4

            // picker data holders
            val day = ArrayList<String>()
            // Picker columns are rebuilt on every bind. Day, hour and minute are zero-padded
            // two-digit strings: 00 to 41, 00 to 23 and 00 to 59.
            val hour = ArrayList<String>()
            val mimute = ArrayList<String>()
            val temperatureHigh = ArrayList<String>()
            val decimal = ArrayList<String>()

            for (i in 0 until 42) {
                if (i < 10) day.add("0$i") else day.add("$i")
            }
            for (i in 0 until 24) {
                if (i < 10) hour.add("0$i") else hour.add("$i")
            }
            for (i in 0 until 60) {
                if (i < 10) mimute.add("0$i") else mimute.add("$i")
            }

            // The integer column holds -30 to -1, then "-0", then 0 to 130, 162 entries in all.
            // "-0" is needed because the integer and decimal parts are picked separately: choosing
            // "-0" and "5" yields "-0.5", which no plain 0 entry could give.
            for (i in -30 until 0) temperatureHigh.add("$i")
            temperatureHigh.add("-0")
            for (i in 0 until 131) temperatureHigh.add("$i")

            // The decimal column has one digit, 0 to 9, so thresholds can only be picked to a
            // tenth.
            for (i in 0 until 10) decimal.add("$i")

            // initial render
            binding.tvAlarmName.text = getStrRes(binding.root.context, R.string.alarm) + bean.index
            // The switch row has an empty title and shows the enable or disable text taken from
            // isOpen.
            binding.configAlarmSwitch.bindData(
                ConfigItemView.Bean(
                    "",
                    getStrRes(
                        binding.root.context,
                        if (bean.isOpen == true) R.string.logger_export_cycle_enable else R.string.logger_export_cycle_disable
                    ),
                    enable
                )
            )
            binding.configAlarmType.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.alert_alarm_type),
                    getStrRes(
                        binding.root.context,
                        if (bean.isCumulativeMode == true) R.string.alarm_type_cumulative else R.string.alarm_type_single
                    ),
                    enable
                )
            )
            // timeThreshold is shown as a duration through getDurationTimeDifference2.
            binding.configAlarmTime.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.accumulated_time),
                    DateUtils.getDurationTimeDifference2(activity, bean.timeThreshold.toLong()),
                    enable
                )
            )

            // The threshold is shown as the direction label, the number and the unit, and the
            // click handler later parses that text back.
            val threshold = "${bean.tempThreshold} ${getTempUnitString(bean.tempUnit)}"
            val thresholdTitle = if (bean.isHighLimit == true)
                getStrRes(binding.root.context, R.string.upper_limit)
            else
                getStrRes(binding.root.context, R.string.lower_limit)

            // A threshold of 400 or more, or -400 or less, is shown as "--" plus the unit instead
            // of the number. The threshold picker writes exactly 400 or -400 back when it reads
            // "--".
            val thresholdTextValue = if (bean.tempThreshold >= 400f || bean.tempThreshold <= -400f)
                "-- ${getTempUnitString(bean.tempUnit)}"
            else
                threshold

            binding.configAlarmThreshold.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.temperature_threshold),
                    "$thresholdTitle $thresholdTextValue",
                    enable
                )
            )

            // Every click handler below changes only the bean and this row's views; nothing here
            // writes the values elsewhere.
            if (enable) {
                // switch
                binding.configAlarmSwitch.onClick {
                    val textView = binding.configAlarmSwitch.findViewById<TextView>(R.id.tvValue)
                    val data = listOf(
                        getStrRes(binding.root.context, R.string.logger_export_cycle_enable),
                        getStrRes(binding.root.context, R.string.logger_export_cycle_disable)
                    )
                    // The picked text is shown as is; isOpen becomes true only when it equals the
                    // enable string, and any other choice sets false.
                    PickerUtils.onSinglePicker(activity, textView, data) { value ->
                        binding.configAlarmSwitch.setValue(value)
                        bean.isOpen = value == getStrRes(binding.root.context, R.string.logger_export_cycle_enable)
                    }
                }

                // alarm type
                binding.configAlarmType.onClick {
                    val textView = binding.configAlarmType.findViewById<TextView>(R.id.tvValue)
                    val data = listOf(
                        getStrRes(binding.root.context, R.string.alarm_type_cumulative),
                        getStrRes(binding.root.context, R.string.alarm_type_single)
                    )
                    // isCumulativeMode is true only when the cumulative string was picked,
                    // otherwise false for single mode.
                    PickerUtils.onSinglePicker(activity, textView, data) { value ->
                        binding.configAlarmType.setValue(value)
                        bean.isCumulativeMode = value == getStrRes(binding.root.context, R.string.alarm_type_cumulative)
                    }
                }

                // time threshold
                binding.configAlarmTime.onClick {
                    val textView = binding.configAlarmTime.findViewById<TextView>(R.id.tvValue)
                    // The day, hour and minute columns are offered, and ConfigStartDelayUtil turns
                    // the picked text into a single integer.
                    PickerUtils.onTriplePicker(
                        activity,
                        textView,
                        day,
                        hour,
                        mimute,
                        getStrRes(binding.root.context, R.string.logger_day),
                        getStrRes(binding.root.context, R.string.logger_hour),
                        getStrRes(binding.root.context, R.string.logger_minute)
                    ) { value ->
                        val delayTime = ConfigStartDelayUtil.getIntStartDelayDDHHMM(activity, value)
                        // Values above 3600000 are rejected with a toast, and the early return
                        // leaves both the shown value and timeThreshold unchanged.
                        if (delayTime > 3600000) {
                            Toast.makeText(activity, getStrRes(binding.root.context, R.string.toast_alarm_delay_limit), Toast.LENGTH_SHORT).show()
                            return@onTriplePicker
                        }
                        binding.configAlarmTime.setValue(value)
                        bean.timeThreshold = delayTime
                    }
                }

                // temp threshold
                binding.configAlarmThreshold.onClick {
                    // The current threshold is read back from the displayed text, not from the
                    // bean, so this parsing depends on the "label number unit" layout built at
                    // bind time.
                    val limitString = binding.configAlarmThreshold.findViewById<TextView>(R.id.tvValue)!!
                        .text.toString()
                    // The direction is upper when the text contains the upper-limit label,
                    // otherwise lower.
                    val limit = if (limitString.contains(getStrRes(binding.root.context, R.string.upper_limit)))
                        getStrRes(binding.root.context, R.string.upper_limit)
                    else
                        getStrRes(binding.root.context, R.string.lower_limit)

                    // Example: the text upper label + " 30.5 " + unit leaves "30.5 " + unit after
                    // the label is removed; temps is "30.5", giving hight "30" and decimalPoint
                    // "5".
                    val tempsUnit = limitString.replace(limit, "").trim()
                    val temps = tempsUnit.split(" ")[0]
                    var hight: String
                    var decimalPoint: String
                    // Text with no '.', such as "--" for an unset threshold, starts the picker at
                    // "0" and "0".
                    if (temps.contains(".")) {
                        hight = temps.split(".")[0]
                        decimalPoint = temps.split(".")[1]
                    } else {
                        hight = "0"
                        decimalPoint = "0"
                    }
                    // The unit is the token after the number, so the text must contain a space
                    // between them.
                    val unit = tempsUnit.split(" ")[1]

                    val limitList = arrayListOf(
                        getStrRes(binding.root.context, R.string.upper_limit),
                        getStrRes(binding.root.context, R.string.lower_limit)
                    )

                    // A three-column picker of direction, integer part and decimal digit, preset
                    // from limit, hight and decimalPoint and using the unit as a fixed suffix. The
                    // callback gets the three chosen indexes.
                    PickerUtils.onTriplePicker(
                        activity,
                        limit,
                        hight,
                        decimalPoint,
                        limitList,
                        temperatureHigh,
                        decimal,
                        "",
                        ".",
                        unit
                    ) { limitIndex, integerIndex, decimalIndex ->
                        val value = "${limitList[limitIndex]} ${temperatureHigh[integerIndex]}.${decimal[decimalIndex]} $unit"

                        // The rebuilt text keeps the same layout the click handler parses, so the
                        // next click reads it back correctly.
                        binding.configAlarmThreshold.setValue(value)

                        val thres: String
                        // isHighLimit is set from which label the new text contains, and that
                        // label is stripped before the number is read.
                        if (value.contains(getStrRes(binding.root.context, R.string.upper_limit))) {
                            bean.isHighLimit = true
                            thres = value.replace(getStrRes(binding.root.context, R.string.upper_limit), "").trim()
                        } else {
                            bean.isHighLimit = false
                            thres = value.replace(getStrRes(binding.root.context, R.string.lower_limit), "").trim()
                        }
                        // The unit symbol is stripped: if the first symbol is not found, the
                        // second is removed.
                        val unitThresh = if (thres.contains("\u2103"))
                            thres.replace("\u2103", "").trim()
                        else
                            thres.replace("\u2109", "").trim()
                        // "--" maps back to 400 for an upper limit or -400 for a lower one, the
                        // values that bind again as "--".
                        if (unitThresh == "--") {
                            bean.tempThreshold = if (bean.isHighLimit == true) 400f else -400f
                        } else {
                            // Any other text is parsed as a float, for example "-0.5" becomes
                            // -0.5.
                            bean.tempThreshold = unitThresh.toFloat()
                        }
                    }
                }
            }
            // end of enable block
        }
    }

    /**
     * Shows and edits the recording settings: data mode, interval, start delay, temperature unit
     * and stop by button.
     */
    class RecordViewHolder(binding: ItemConfigAlarmRecordBinding) :
        BindViewHolder<ConfigItem.Record, ItemConfigAlarmRecordBinding>(binding) {

        override fun bindData(bean: ConfigItem.Record) {
            super.bindData(bean)
            val activity = binding.root.context as? Activity
            // The same editing rule as the alarm rows: recorderStatus 4 or less, or no configBean
            // at all, makes the row editable.
            val enable = (NFCTagNotify.configBean?.recorderStatus ?: 0) <= 4

            // Day 00 to 41, hour 00 to 23 and minute 00 to 59 as zero-padded strings for the
            // start-delay picker.
            val day = ArrayList<String>()
            val hour = ArrayList<String>()
            val minute = ArrayList<String>()
            for (i in 0 until 42) {
                if (i < 10) day.add("0$i") else day.add("$i")
            }
            for (i in 0 until 24) {
                if (i < 10) hour.add("0$i") else hour.add("$i")
            }
            for (i in 0 until 60) {
                if (i < 10) minute.add("0$i") else minute.add("$i")
            }

            // initial display
            binding.configDataMode.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.work_mode),
                    getStrRes(
                        binding.root.context,
                        if (bean.dataMode == 0) R.string.statistical_mode else R.string.all_read_mode
                    ),
                    enable
                )
            )
            // The tip icon is passed to setGone as true on every bind, and its dialog opens even
            // when the row is not editable.
            setGone(binding.configDataMode.findViewById<View>(R.id.iv_tip)!!, true)
            binding.configDataMode.findViewById<View>(R.id.iv_tip)!!.onClick {
                // The dialog needs an Activity, so a null activity makes the tap do nothing. The
                // message text depends on isWho.
                activity?.let { act ->
                    AlertDialog.Builder(act)
                        .setTitle(R.string.dialog_date_mode_title)
                        .setMessage(if (NFCTagNotify.isWho == true) R.string.ncf_alert_who_dialog_date_mode_message else R.string.dialog_date_mode_message)
                        .setPositiveButton(R.string.understood) { dialog, _ -> dialog.dismiss() }
                        .show()
                }
            }

            // recordInterval is turned into display text by getStrIntervalNFC; the click handler
            // later parses hours and minutes back out of that text.
            binding.configInterval.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.recording_interval),
                    ConfigIntervalUtil.getStrIntervalNFC(activity, bean.recordInterval),
                    enable
                )
            )

            binding.configDelay.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.startup_delay),
                    DateUtils.getDurationTimeDifference2(activity, bean.startDelay.toLong()),
                    enable
                )
            )

            // tempUnit 0 or 1 is shown as its symbol through getTempUnitString.
            binding.configUnit.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.temperature_unit),
                    getTempUnitString(bean.tempUnit),
                    enable
                )
            )

            // buttonStop is shown as on or off text through getSwitchString.
            binding.configButtonStop.bindData(
                ConfigItemView.Bean(
                    getStrRes(binding.root.context, R.string.stop_by_button),
                    getSwitchString(bean.buttonStop, binding.root.context),
                    enable
                )
            )

            if (enable) {
                binding.configDataMode.onClick {
                    val textView = binding.configDataMode.findViewById<TextView>(R.id.tvValue)
                    val data = listOf(
                        getStrRes(binding.root.context, R.string.statistical_mode),
                        getStrRes(binding.root.context, R.string.all_read_mode)
                    )
                    PickerUtils.onSinglePicker(activity, textView, data) { value ->
                        binding.configDataMode.setValue(value)
                        // The statistical choice stores 0 and any other choice stores 1, the same
                        // mapping used when binding.
                        bean.dataMode = if (value == getStrRes(binding.root.context, R.string.statistical_mode)) 0 else 1
                    }
                }

                binding.configInterval.onClick {
                    val textView = binding.configInterval.findViewById<TextView>(R.id.tvValue)!!
                    val dis = textView.text.toString()
                    val hor: Int
                    val min: Int

                    // The two characters just before the hour label are taken as the hours.
                    // Example: text "01" + hour label + "30" + minute label gives "01", then hor
                    // 1, and "30" gives min 30.
                    val storageString = dis.substring(
                        dis.indexOf(getStrRes(binding.root.context, R.string.logger_hour)) - 2,
                        dis.indexOf(getStrRes(binding.root.context, R.string.logger_hour))
                    )
                    // A leading "0" is dropped before parsing, so "05" is read from "5" and "12"
                    // from both digits.
                    hor = if (storageString.substring(0, 1) == "0") storageString.substring(1, 2).toInt()
                    else storageString.substring(0, 2).toInt()

                    val storageString2 = dis.substring(
                        dis.indexOf(getStrRes(binding.root.context, R.string.logger_minute)) - 2,
                        dis.indexOf(getStrRes(binding.root.context, R.string.logger_minute))
                    )
                    min = if (storageString2.substring(0, 1) == "0") storageString2.substring(1, 2).toInt()
                    else storageString2.substring(0, 2).toInt()

                    // The time picker opens preset to the parsed hours and minutes, and the chosen
                    // text is converted back by getIntIntervalNFC.
                    PickerUtils.onTimePicker(
                        activity,
                        hor,
                        min,
                        getStrRes(binding.root.context, R.string.logger_hour),
                        getStrRes(binding.root.context, R.string.logger_minute),
                        1
                    ) { value ->
                        binding.configInterval.setValue(value)
                        bean.recordInterval = ConfigIntervalUtil.getIntIntervalNFC(activity, value)
                    }
                }

                binding.configDelay.onClick {
                    val textView = binding.configDelay.findViewById<TextView>(R.id.tvValue)
                    PickerUtils.onTriplePicker(
                        activity,
                        textView,
                        day,
                        hour,
                        minute,
                        getStrRes(binding.root.context, R.string.logger_day),
                        getStrRes(binding.root.context, R.string.logger_hour),
                        getStrRes(binding.root.context, R.string.logger_minute)
                    ) { value ->
                        val delayTime = ConfigStartDelayUtil.getIntStartDelayDDHHMM(activity, value)
                        // The same 3600000 cap as the alarm time, with its own toast; rejected
                        // values leave the view and startDelay unchanged.
                        if (delayTime > 3600000) {
                            Toast.makeText(activity, getStrRes(binding.root.context, R.string.toast_start_delay_limit), Toast.LENGTH_SHORT).show()
                            return@onTriplePicker
                        }
                        binding.configDelay.setValue(value)
                        bean.startDelay = delayTime
                    }
                }

                binding.configUnit.onClick {
                    val textView = binding.configUnit.findViewById<TextView>(R.id.tvValue)
                    // The first unit symbol maps to tempUnit 0 and the second to 1, matching how
                    // getTempUnitString is called at bind time.
                    val data = listOf("\u2103", "\u2109")
                    PickerUtils.onSinglePicker(activity, textView, data) { value ->
                        binding.configUnit.setValue(value)
                        val unit = bean.tempUnit
                        bean.tempUnit = if (value == "\u2103") 0 else 1
                        // Alarm rows are updated only when the unit really changed, so picking the
                        // current unit triggers no refresh.
                        if (unit != bean.tempUnit) {
                            // notify adapter to update alarms units
                            val ad = bindingAdapter
                            // Every Alarm row in the adapter gets the new unit and is redrawn;
                            // their threshold numbers are not converted.
                            if (ad is ConfigAdapter) {
                                ad.updateAlarmUnits(bean.tempUnit)
                            }
                        }
                    }
                }

                binding.configButtonStop.onClick {
                    val textView = binding.configButtonStop.findViewById<TextView>(R.id.tvValue)
                    val data = listOf(
                        getStrRes(binding.root.context, R.string.logger_export_cycle_disable),
                        getStrRes(binding.root.context, R.string.logger_export_cycle_enable)
                    )
                    PickerUtils.onSinglePicker(activity, textView, data) { value ->
                        binding.configButtonStop.setValue(value)
                        // The disable string stores 0 and any other choice stores 1; the list
                        // order here is the reverse of the alarm switch's.
                        bean.buttonStop = if (value == getStrRes(binding.root.context, R.string.logger_export_cycle_disable)) 0 else 1
                    }
                }
            }
        }
    }
}
