/*
 * Builds a PDF report of one logger's recorded data with iText and writes it to the file given to
 * the constructor. createPDFDR230 drives the whole export: it loads fonts, works out the export
 * time, opens a PdfWriter (encrypted if the logger has a password), and fills the pages in order.
 * Page one holds the title row with an OK or alarm icon and the device, configuration, CH1, FLT
 * and summary sections. The optional chart images follow, then a 15-column data table with 100
 * rows per page. The section helpers share each PdfPTable's defaultCell, and span, background and
 * border settings stay in effect until changed, so every helper sets them again before adding
 * cells.
 */
package com.torritro.f.ch.bleLogger.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import unnamed.ByteUtils
import com.torritro.f.ch.R
import com.torritro.f.ch.bleLogger.data.model.DataDetail
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData
import com.torritro.f.ch.kotlin.filelog.logE
import com.torritro.f.ch.kotlin.utils.getStrRes
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.ParseException

/**
 * Each instance holds the inputs for one export, set once in the constructor. createPDFDR230 is
 * the public entry point and reads these fields throughout.
 */
class ExportPDFUtilDr230Flt {
    companion object{
        /**
         * Sentinel for a value cell that must render empty. addDataCellNew checks it before the
         * pause and error flags, so the fourth value column of each group stays blank even on
         * paused or disconnected samples.
         */
        const val INVALID = Double.MAX_VALUE
    }
    /**
     * Four-value holder whose data-class component functions allow `val (a, b, c, d) = ...`. It
     * carries alarm-status tuples and font tuples.
     */
    data class Quadruple<A, B, C, D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
    )
    private val context: Activity
    private val file: File
    /**
     * Chart images are optional, and addChartImages skips whichever of these is null.
     */
    private var fltImage: File? = null
    private var temImage: File? = null
    /**
     * Order matters here: the first and last entries supply the summary's start and last sampling
     * times, and each entry's index fixes its page, row and group in the data table.
     */
    private val logDataList: List<DataDetail>
    private val loggerStopData: LoggerStopData

    constructor(
        context: Activity, file: File, logDataList: List<DataDetail>,
        loggerStopData: LoggerStopData,temImage:File?,fltImage:File?
    ) {
        this.context = context
        this.file = file
        this.logDataList = logDataList
        this.loggerStopData = loggerStopData
         this.temImage= temImage
         this.fltImage= fltImage
    }

    // 数据类用于存储PDF字体
    data class PdfFonts(
        val yaHeiFont: Font,
        val fontUp1: Font,
        val fontDown1: Font,
        val fontNormal1: Font,
        val fontUp: Font,
        val fontDown: Font,
        val fontMark: Font,
        val fontNormal: Font,
        val fontNC: Font,
        val headFont1: Font,
        val markHeadFont1: Font,
        val headFont2: Font,
        val headFont3: Font,
        val titleFont: Font,
        val titleFont2: Font,
        val fileReportFont: Font,
        val fileTimeFont: Font
    )

    /**
     * 添加logger配置信息部分
     */
    private fun addConfigInfoSection(table: PdfPTable, fonts: PdfFonts) {
        /**
         * A 12-span spacer row in a 1pt font starts the section on a fresh row of the 12-column
         * table and keeps the gap thin.
         */
        table.defaultCell.setColspan(12)
        table.addCell(Phrase(" ", fonts.headFont3)) // 留空行

        /**
         * Grey background for the section title only; it is reset to white right after, or every
         * following label and value cell would also be grey.
         */
        table.defaultCell.setBackgroundColor(BaseColor(155, 155, 155))
        table.addCell(Phrase(context.getString(R.string.logger_config_information), fonts.headFont2))

        table.defaultCell.setBackgroundColor(BaseColor(255, 255, 255))
        /**
         * A label spans 2 columns and its value spans 4, so two label/value pairs fill one
         * 12-column row.
         */
        table.defaultCell.setColspan(2)
        table.addCell(Phrase(context.getString(R.string.logger_export_log_interval), fonts.headFont1))
        table.defaultCell.setColspan(4)
        table.addCell(Phrase(loggerStopData.loggerInterval, fonts.headFont1))

        table.defaultCell.setColspan(2)
        table.addCell(Phrase(context.getString(R.string.logger_export_time_base), fonts.headFont1))
        table.defaultCell.setColspan(4)
        table.addCell(Phrase(loggerStopData.timeZone, fonts.headFont1))
    }


    /**
     * 添加logger告警区域信息部分
     */
    private fun addAlarmZoneSection(table: PdfPTable, fonts: PdfFonts) {
        // CH1 is added before FLT, and each adds its own spacer and grey title row.
        addCh1(table, fonts)
        addFlt(table, fonts)
    }

    /**
     * 添加logger告警区域信息部分
     */
    private fun addCh1(table: PdfPTable, fonts: PdfFonts) {
        // Ch1 Alarm Zone 标题
        table.defaultCell.setColspan(12)
        table.addCell(Phrase(" ", fonts.headFont3)) // 留空行

        table.defaultCell.setBackgroundColor(BaseColor(155, 155, 155))
        table.addCell(Phrase("CH1", fonts.headFont2))

        // The ten label/value pairs below fill exactly five 12-column rows. Any odd count would
        // leave a half row that the next section's spacer would land in.
        table.defaultCell.setBackgroundColor(BaseColor(255, 255, 255))
        // 温度上下限
        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_temp_up_limit,
            loggerStopData.high1TempLimit
        )
        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_temp_up_limit_delay,
            loggerStopData.high1TempLimitDelay
        )

        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_temp_down_limit_delay,
            loggerStopData.low1TempLimit
        )
        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_temp_down_limit_delay,
            loggerStopData.low1TempLimitDelay
        )

        // 湿度上下限
        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_humidity_up_limit,
            loggerStopData.high1HumLimit
        )
        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_humidity_up_limit_delay,
            loggerStopData.high1HumLimitDelay
        )

        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_humidity_down_limit_delay,
            loggerStopData.low1HumLimit
        )
        addLabelValueCell(
            table,
            fonts,
            R.string.logger_alarm_humidity_down_limit_delay,
            loggerStopData.low1HumLimitDelay
        )

        addLabelValueCell(
            table,
            fonts,
            R.string.tem_compensation,
            loggerStopData.ch1TempCompStr
        )
        addLabelValueCell(
            table,
            fonts,
            R.string.hum_compensation,
            loggerStopData.ch1HumCompStr
        )

    }

    /**
     * 添加logger告警区域信息部分
     */
    private fun addFlt(table: PdfPTable, fonts: PdfFonts) {
        // FLT Temp 标题
        table.defaultCell.setColspan(12)
        table.addCell(Phrase(" ", fonts.headFont3)) // 留空行

        table.defaultCell.setBackgroundColor(BaseColor(155, 155, 155))
        table.addCell(Phrase(getStrRes(R.string.logger_flt_temp), fonts.headFont2))

        table.defaultCell.setBackgroundColor(BaseColor(255, 255, 255))
        // getFltAlarmStatuses returns (ch2Th, ch2Tl, ch2Hh, ch2Hl) in that order. The rows below
        // therefore pair H1 with ch2TlStatus, H2 with ch2ThStatus, H3 with ch2HlStatus and H4 with
        // ch2HhStatus.
        val ( status1,  status2,  status3,  status4) =  getFltAlarmStatuses()

        addTableRow(table,fonts,"H1",loggerStopData.h1,status2)
        addTableRow(table,fonts,"H2",loggerStopData.h2,status1)
        addTableRow(table,fonts,"H3",loggerStopData.h3,status4)
        addTableRow(table,fonts,"H4",loggerStopData.h4,status3)

    }


    /**
     * Adds one full table row of spans 2+4+3+3 = 12: label, status text, signal text and a blank
     * filler. Any status containing "--" is shown as just "--" and leaves the signal cell empty.
     * Otherwise an alarm of 0 shows "OK" and any other value, negative included, shows "Alarm".
     * For example, status "-- °C" with alarm 1 gives "--" and an empty signal cell.
     */
    private fun addTableRow(table: PdfPTable, fonts: PdfFonts, label: String, status: String,alarm:Int) {
        // 处理 "--" 状态
        val (displayStatus, isOff) = if (status.contains("--")) {
            Pair("--", true)
        } else {
            Pair(status, false)
        }

        // 添加作动器编号
        table.defaultCell.setColspan(2)
        table.addCell(Phrase(label, fonts.headFont1))

        // 添加实际状态
        table.defaultCell.setColspan(4)
        table.addCell(Phrase(displayStatus, fonts.headFont1))

        // 添加信号状态
        table.defaultCell.setColspan(3)
        val signalStatus = if (isOff) "" else if (alarm==0) "OK" else "Alarm"
        table.addCell(Phrase(signalStatus, fonts.headFont1))
        table.defaultCell.setColspan(3)
        // The empty 3-span cell completes the 12 columns so the next row starts at column one.
        table.addCell(Phrase("", fonts.headFont1))
    }

    //温度和湿度上下限、Ch2上下限、列表
    private fun createDualChannelDataTable(fonts: PdfFonts): PdfPTable {
        // Relative widths: each group's time column is 8 and its four value columns are 6,
        // repeated for three groups.
        val table = PdfPTable(15) // 15列, 3组, 每组5列
        table.setWidths(intArrayOf(8,6,6,6,6,8,6,6,6,6,8,6,6,6,6))

        // These defaults apply only to cells added as a Phrase. Header and data cells are built as
        // PdfPCell objects and carry their own height, border and padding.
        table.defaultCell.setFixedHeight(7.8f)
        table.defaultCell.setBorderWidth(0f)

        // 创建双通道表头

        createDualChannelTableHeader(table, fonts)
        // Marks the first row, the 15 header cells, as a header that iText repeats at the top of
        // every page the table spans.
        table.setHeaderRows(1)//页眉

        addDataRows(table, fonts)

        return table
    }

    /**
     * Writes 15 header cells, one per column, and picks each label from position % 5. 1 is the
     * time, 2 is CH1 in the logger's unit, 3 is CH1 %RH, 4 is FLT, and 0 (positions 5, 10, 15) is
     * blank. For example, position 7 gives 7 % 5 = 2, so "CH1: unit". Type 1 adds a left border
     * and type 0 a right border, so each five-column group is framed as a box.
     */
    private fun createDualChannelTableHeader(table: PdfPTable, fonts: PdfFonts) {
        // 每组的列数
        val columnsPerGroup = 5
        // 总组数
        val totalGroups = 3
        val unit = loggerStopData.unit
        // 生成标题行
        for (group in 1..(totalGroups*columnsPerGroup)) {
            val  cellType=group%columnsPerGroup
            val cell = when (cellType) {
                1 -> PdfPCell(Phrase(context.getString(R.string.logger_export_logging_time), fonts.fontNormal))
                2 -> PdfPCell(Phrase("CH1: $unit", fonts.fontNormal)) // 温度
                3 -> PdfPCell(Phrase("CH1: %RH", fonts.fontNormal)) // 湿度
                4 -> PdfPCell(Phrase("FLT: $unit", fonts.fontNormal)) // FLT Temp
                else -> {
                    PdfPCell(Phrase("", fonts.fontNormal))
                }
            }
        cell.setBorderWidth(0.5f)
        cell.setHorizontalAlignment(Element.ALIGN_CENTER)
        cell.setFixedHeight(7.7f)
        cell.setPadding(1f) // iText's default 2pt padding leaves no room in a 7.7pt cell for 4.5pt text
            val border= when (cellType) {
                0 ->  Rectangle.TOP or Rectangle.BOTTOM or Rectangle.RIGHT
                1 ->  Rectangle.TOP or Rectangle.BOTTOM or Rectangle.LEFT
                else -> {
                    Rectangle.TOP or Rectangle.BOTTOM
                }
            }
        cell.setBorder(border)
        table.addCell(cell)
    }
    }

    /**
     * 添加数据行：每页100行，每行3组数据
     */
    private fun addDataRows(table: PdfPTable, fonts: PdfFonts) {
        // 获取配置限制值
        val high1TempLimit =
            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high1TempLimit, loggerStopData.unit)
        // The limit strings are converted to doubles once per table here and passed to every
        // addDataRow call instead of being converted per row.
        val low1TempLimit =
            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.low1TempLimit, loggerStopData.unit)
        val high1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high1HumLimit, "%RH")
        val low1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.low1HumLimit, "%RH")
        val h1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h1, loggerStopData.unit)
        val h2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h2, loggerStopData.unit)
        val h3 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h3, loggerStopData.unit)
        val h4 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h4, loggerStopData.unit)

        // 每页300条数据
        for (pageStart in 0 until logDataList.size step 300) {
            // When fewer than 100 records remain from pageStart, rows stop at the last record of
            // group 1. For example, 350 records give pageStart 300, 400 > 350, so lastRow = 49 and
            // rows 0..49 are drawn. Otherwise all 100 rows are drawn, and any group index past the
            // end becomes empty cells.
            val lastRow = if (pageStart + 100 > logDataList.size) {
                (logDataList.size - pageStart - 1).coerceAtLeast(0)
            } else {
                99
            }
            // Every row emits 3 groups × 5 cells = 15 cells, matching the table's 15 columns.
            // Missing records still emit five empty cells, so later rows do not shift.
            for (rowIndex in 0..lastRow) {
                for (group in 1..3) {
                    val dataIndex = pageStart + rowIndex + (group - 1) * 100
                    if (dataIndex < logDataList.size) {
                        addDataRow(
                            table, logDataList[dataIndex], fonts, high1TempLimit, low1TempLimit,
                            high1HumLimit, low1HumLimit, h1, h2, h3, h4, rowIndex, pageStart, 100, group
                        )
                    } else {
                        // rowIndex is passed on so empty groups still draw the top, bottom and
                        // side borders of the group box.
                        addEmptyCells(table, fonts, rowIndex)
                    }
                }
            }
        }
    }


    /**
     * Emits the five cells of one group: time, CH1 temperature, CH1 humidity, FLT, and a blank
     * fifth column. Temperature and humidity are red above the high limit, blue below the low
     * limit, and normal otherwise. FLT is only checked upward: exceeding any one of h1..h4 makes
     * it red. For example, flt 30 with h1 = 40 and h2 = 25 is red because 30 > 25.
     */
    private fun addDataRow(
        table: PdfPTable,
        data: DataDetail,
        fonts: PdfFonts,
        high1TempLimit: Double,
        low1TempLimit: Double,
        high1HumLimit: Double,
        low1HumLimit: Double,
        h1: Double,
        h2: Double,
        h3: Double,
        h4: Double,
        rowIndex: Int ,
        pageStart: Int,
        rowsPerPage: Int,
        group: Int
    ) {

        val temp = data.temperature
        val hum = data.humidity
        val flt = data.temperature2
        val ch1ErrorFlag = data.errorProbe1
        val ch2ErrorFlag = data.errorProbe2
        val pauseFlag = data.pause

        // 确定字体样式
        val tempFont = when {
            // The comparisons are strict, so a value equal to a limit keeps the normal font. For
            // example, temp 8.0 with a high limit of 8.0 is normal.
            temp > high1TempLimit -> fonts.fontUp
            temp < low1TempLimit -> fonts.fontDown
            else -> fonts.fontNormal
        }

        val humFont = when {
            hum > high1HumLimit -> fonts.fontUp
            hum < low1HumLimit -> fonts.fontDown
            else -> fonts.fontNormal
        }

        val modApiListFont = when {
            flt > h1 || flt > h2 || flt > h3 || flt > h4 -> fonts.fontUp
            else -> fonts.fontNormal
        }
        // 添加时间列


        val timeString = getTimeString(data)
        // The time cell is right-aligned and uses column position 0, so getCellBorder gives it the
        // group's left edge.
        val cell1 = PdfPCell(Phrase(timeString, fonts.fontNormal))
        cell1.setBorderWidth(0.5f)
        cell1.setHorizontalAlignment(Element.ALIGN_RIGHT)
        cell1.setFixedHeight(7.7f)
        cell1.setPadding(1f)

// 根据行数设置边框键
        val border1 = getCellBorder(rowIndex, 0)
        cell1.setBorder(border1)
        table.addCell(cell1)
        // Column positions 1–4 follow getCellBorder's numbering, where position 4 draws the right
        // edge of the group box.
        addDataCellNew(table, temp, tempFont, fonts.fontNC, ch1ErrorFlag, pauseFlag,rowIndex,1)
        addDataCellNew(table, hum, humFont, fonts.fontNC, ch1ErrorFlag, pauseFlag,rowIndex,2)
// 添加CH2数据列
        addDataCellNew(table, flt, modApiListFont, fonts.fontNC, ch2ErrorFlag, pauseFlag,rowIndex,3)
        // The fourth value column is always given INVALID, so it renders empty under the blank
        // header at the same position.
        addDataCellNew(table, INVALID, fonts.fontNormal, fonts.fontNC, ch2ErrorFlag, pauseFlag,rowIndex,4)
    }


    /**
     * Applies the same high/low and h1..h4 font rules as addDataRow, but converts all eight limits
     * again on every call. The fourth element returned is always the normal font.
     */
    private fun determineDataFonts(
        temp: Double,
        hum: Double,
        flt: Double,
        fontUp: Font,
        fontDown: Font,
        fontNormal: Font
    ): Quadruple<Font, Font, Font, Font> {
        // 获取配置限制值
        val high1TempLimit =
            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high1TempLimit, loggerStopData.unit)
        val low1TempLimit =
            ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.low1TempLimit, loggerStopData.unit)
        val high1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.high1HumLimit, "%RH")
        val low1HumLimit = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.low1HumLimit, "%RH")
        val h1 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h1, loggerStopData.unit)
        val h2 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h2, loggerStopData.unit)
        val h3 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h3, loggerStopData.unit)
        val h4 = ConfigAlarmLimitUtil.getDoubleAlarmLimit(loggerStopData.h4, loggerStopData.unit)

        // 确定温度字体
        val tempFont = when {
            temp > high1TempLimit -> fontUp
            temp < low1TempLimit -> fontDown
            else -> fontNormal
        }

        // 确定湿度字体
        val humFont = when {
            hum > high1HumLimit -> fontUp
            hum < low1HumLimit -> fontDown
            else -> fontNormal
        }

        // 确定Mod Apl List字体
        val modApiListFont = when {
            flt > h1 || flt > h2 || flt > h3 || flt > h4 -> fontUp
            else -> fontNormal
        }

        return Quadruple(tempFont, humFont, modApiListFont, fontNormal)
    }



    private fun getTimeString(data: DataDetail): String {
        // For a logTime in "yyyy-MM-dd HH:mm:ss" form, indices 5..18 keep "MM-dd HH:mm:ss" and
        // drop the year. A null logTime gives "". A string shorter than 19 characters throws, and
        // createPDFDR230 turns that into a false result.
        return data.logTime?.substring(5, 19) ?: ""
    }

    /**
     * Emits exactly five cells so an absent record still fills its group. Each cell gets its
     * border from its position 0..4 in the group.
     */
    private fun addEmptyCells(table: PdfPTable, fonts: PdfFonts,row:Int) {
        for (i in 0 until 5) {
            val cell = PdfPCell(Phrase("", fonts.fontNormal))
            cell.setFixedHeight(7.7f)
            cell.setBorderWidth(0.5f)
            val border = getCellBorder(row, i)
            cell.setBorder(border)
            table.addCell(cell)
        }
    }
    /**
     * The cell text is chosen in priority order: INVALID gives empty, then a pause flag above 0
     * gives a grey "--", then an error flag above 0 gives a grey "NC". Otherwise the value is
     * printed with Kotlin's Double formatting in the chosen font, for example 23.5 becomes "
     * 23.5". The leading spaces nudge the text inside the centred cell.
     */
    private fun addDataCellNew(
        table: PdfPTable,
        value: Double,
        font: Font,
        fontNC: Font,
        errorFlag: Int,
        pauseFlag: Int,
        rowIndex: Int,
        columnIndex: Int
    ) {
        val cell = when {
            value == INVALID ->
                PdfPCell(Phrase(  "", fontNC))
            pauseFlag > 0 ->
                PdfPCell(Phrase(  "   --", fontNC))

            errorFlag > 0 ->
                PdfPCell(Phrase(  "   NC", fontNC))

            else ->
                PdfPCell(Phrase(  "   $value", font))
        }

        cell.setBorderWidth(0.5f)
        cell.setHorizontalAlignment(Element.ALIGN_CENTER)
        cell.setFixedHeight(7.7f)
        cell.setPadding(1f)

        // 根据行和列位置设置边框键
        val border = getCellBorder(rowIndex, columnIndex)
        cell.setBorder(border)

        table.addCell(cell)
    }

    /**
     * 创建告警图像
     */
    private fun createAlarmImage(): Image {
        // The OK icon is used only when all eight statuses, the four CH1 ones and the four FLT
        // ones, are exactly 0. Any non-zero status selects the alarm icon.
        val (statusCh1_1, statusCh1_2, statusCh1_3, statusCh1_4) = getAlarmStatuses()
        val (statusCh2_1, statusCh2_2, statusCh2_3, statusCh2_4) = getFltAlarmStatuses()

        val imageResource = if (statusCh1_1 == 0 && statusCh1_2 == 0 && statusCh1_3 == 0 && statusCh1_4 == 0 &&
            statusCh2_1 == 0 && statusCh2_2 == 0 && statusCh2_3 == 0 && statusCh2_4 == 0
        ) {
            R.drawable.ic_logger_export_ok
        } else {
            R.drawable.ic_logger_export_alarm
        }

        val bitmap = BitmapFactory.decodeResource(context.resources, imageResource)
        val stream = ByteArrayOutputStream()
        // The drawable is re-encoded into in-memory JPEG bytes, because Image.getInstance is fed a
        // byte array here rather than an Android Bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val image = Image.getInstance(stream.toByteArray())
        // Scaled to 40 × 40 points regardless of the drawable's pixel size.
        image.scaleAbsolute(40f, 40f)
        return image
    }

    /**
     * Returns the CH1 statuses in the order (temp high, temp low, humidity high, humidity low).
     */
    private fun getAlarmStatuses(): Quadruple<Int, Int, Int, Int> {
        return Quadruple(
            loggerStopData.th1Status,
            loggerStopData.tl1Status,
            loggerStopData.hh1Status,
            loggerStopData.hl1Status,
        )
    }

    /**
     * The returned order (Th, Tl, Hh, Hl) differs from the order the values are read. Callers
     * destructure by position, so changing this order changes which status each caller sees.
     */
    private fun getFltAlarmStatuses(): Quadruple<Int, Int, Int, Int> {
        val th1Status = loggerStopData.ch2ThStatus
        val hh1Status = loggerStopData.ch2HhStatus
        val tl1Status = loggerStopData.ch2TlStatus
        val hl1Status = loggerStopData.ch2HlStatus
        return Quadruple(th1Status, tl1Status, hh1Status, hl1Status)
    }

    /**
     * 获取字体文件路径，首次使用时从assets复制到应用目录
     */
    private fun getFontFilePath(context: Context, fontName: String): String {
        // BaseFont.createFont needs a filesystem path, so the asset is copied into filesDir on
        // first use. Later calls find the file and return its path without copying.
        val fontFile = File(context.filesDir, fontName)
        if (!fontFile.exists()) {
            context.assets.open("fonts/$fontName").use { input ->
                FileOutputStream(fontFile).use { output ->
                    input.copyTo(output)
                }
            }
        }
        return fontFile.absolutePath
    }

    /**
     * 初始化PDF字体
     */
    private fun initializeFonts(): PdfFonts {
        val fontPath = getFontFilePath(context, "yahei.ttf")
        // Identity-H with embedding set to true lets CJK and other non-Latin glyphs render, and
        // puts the font inside the PDF.
        val bfChinese = BaseFont.createFont(fontPath, "Identity-H", true)
        val yaHeiFont = Font(bfChinese)

        // Sizes by use: 4.5pt for data-table cells, 6pt variants, 7pt for section details, 10pt
        // for section titles, 1pt for spacer rows, and 20–26pt for titles.
        return PdfFonts(
            yaHeiFont = yaHeiFont,
            fontUp1 = Font(bfChinese, 6f, Font.NORMAL, BaseColor.RED),
            fontDown1 = Font(bfChinese, 6f, Font.NORMAL, BaseColor.BLUE),
            fontNormal1 = Font(bfChinese, 6f),
            fontUp = Font(bfChinese, 4.5f, Font.NORMAL, BaseColor.RED),
            fontDown = Font(bfChinese, 4.5f, Font.NORMAL, BaseColor.BLUE),
            fontMark = Font(bfChinese, 4.5f, Font.NORMAL, BaseColor(34, 139, 34)),
            fontNormal = Font(bfChinese, 4.5f),
            fontNC = Font(bfChinese, 4.5f, Font.NORMAL, BaseColor(155, 155, 155)),
            headFont1 = Font(bfChinese, 7f),
            markHeadFont1 = Font(bfChinese, 7f, Font.NORMAL, BaseColor(34, 139, 34)),
            headFont2 = Font(bfChinese, 10f),
            headFont3 = Font(bfChinese, 1f),
            titleFont = Font(bfChinese, 20f, Font.BOLD),
            titleFont2 = Font(bfChinese, 10f),
            fileReportFont = Font(bfChinese, 26f, Font.NORMAL, BaseColor.BLUE),
            fileTimeFont = Font(bfChinese, 10f, Font.NORMAL, BaseColor.BLUE)
        )
    }


    /**
     * 创建头部表格
     */
    private fun createHeaderTables(fonts: PdfFonts): Pair<PdfPTable, PdfPTable> {
        // Both tables use 12 equal columns. The pair is returned as (config table, title table),
        // and the caller destructures them in that order.
        val headMainTable = PdfPTable(12)
        headMainTable.setWidths(intArrayOf(10, 10, 10, 10, 10, 10,10, 10, 10, 10, 10, 10))
        headMainTable.defaultCell.setBorder(0)

        val headTable = PdfPTable(12)
        headTable.defaultCell.setBorder(0)
        headTable.defaultCell.setPaddingLeft(0.8f)
        headTable.setWidths(intArrayOf(10, 10, 10, 10, 10, 10,10, 10, 10, 10, 10, 10))

        return Pair(headTable, headMainTable)
    }

    /**
     * 创建数据表格
     */
    private fun createDataTable(fonts: PdfFonts): PdfPTable {
        return createDualChannelDataTable(fonts)
    }

    /**
     * 填充头部表格
     */
    private fun populateTitleTable(headMainTable: PdfPTable, fonts: PdfFonts, currentTimeGMT: String) {
        // 左侧空白单元格
        val leftCell = PdfPCell(Phrase("", Font(fonts.yaHeiFont.baseFont, 16f)))
        // The title table is laid out as follows: row one is a blank 10-span cell plus the icon,
        // row two is another blank 10-span cell, and row three is the title. The icon's rowspan of
        // 3 fills the last two columns of all three rows.
        leftCell.setBorder(0)
        leftCell.setPaddingLeft(1f)
        leftCell.setHorizontalAlignment(Element.ALIGN_LEFT)
        leftCell.setColspan(10)
        leftCell.setRowspan(1)
        headMainTable.addCell(leftCell)

        // 告警图像单元格
        val alarmImage = createAlarmImage()
        // Colspan 2 with rowspan 3 puts the icon in columns 11–12 beside the blank cells and the
        // title, so each of those rows needs only 10 more columns.
        val imageCell = PdfPCell(alarmImage)
        imageCell.setBorder(0)
        imageCell.setPaddingLeft(1f)
        imageCell.setHorizontalAlignment(Element.ALIGN_RIGHT)
        imageCell.setColspan(2)
        imageCell.setRowspan(3)
        headMainTable.addCell(imageCell)

        // 空白单元格
        val additionalCell = PdfPCell(Phrase("", Font(fonts.yaHeiFont.baseFont, 16f)))
        additionalCell.setBorder(0)
        additionalCell.setPaddingLeft(1f)
        additionalCell.setHorizontalAlignment(Element.ALIGN_LEFT)
        additionalCell.setColspan(10)
        additionalCell.setRowspan(1)
        headMainTable.addCell(additionalCell)

        // 报告标题单元格
        val titleParagraph = Phrase()
        // The report title and the export time sit in one cell as two Chunks with different fonts,
        // separated by two spaces.
        titleParagraph.add(Chunk("${context.getString(R.string.logger_export_title)}  ", fonts.fileReportFont))
        titleParagraph.add(Chunk("${context.getString(R.string.logger_export_time)}$currentTimeGMT", fonts.fileTimeFont))

        val titleCell = PdfPCell(titleParagraph)
        titleCell.setBorder(Rectangle.BOTTOM)
        titleCell.setPaddingTop(5f)
        titleCell.setPaddingLeft(1f)
        titleCell.setHorizontalAlignment(Element.ALIGN_LEFT)
        titleCell.setColspan(10)
        titleCell.setRowspan(1)
        headMainTable.addCell(titleCell)

        // A final empty full-width row closes the header table below the title's bottom border.
        headMainTable.defaultCell.setColspan(12)
        headMainTable.addCell(Phrase("", fonts.titleFont2))
    }

    /**
     * 填充配置信息表格
     */
    private fun populateConfigTable(headTable: PdfPTable, fonts: PdfFonts) {
        // Sections are added to the config table in this fixed order, each starting with its own
        // spacer row.
        addDeviceInfoSection(headTable, fonts)
        addConfigInfoSection(headTable, fonts)
        addAlarmZoneSection(headTable, fonts)
        addSummarySection(headTable, fonts) // 输出summary
    }


    /**
     * 添加设备信息部分
     */
    private fun addDeviceInfoSection(table: PdfPTable, fonts: PdfFonts) {
        table.defaultCell.setColspan(12)
        table.addCell(Phrase(" ", fonts.headFont3)) // 留空行

        // Border 0 and left alignment set here stay on this table's defaultCell for every section
        // added afterwards.
        table.defaultCell.setBorder(0)
        table.defaultCell.setHorizontalAlignment(Element.ALIGN_LEFT)
        table.defaultCell.setBackgroundColor(BaseColor(155, 155, 155))
        table.addCell(Phrase(context.getString(R.string.logger_device_information), fonts.headFont2))
        table.defaultCell.setBorder(0)
        table.defaultCell.setBackgroundColor(BaseColor(255, 255, 255))
        with(loggerStopData) {
            table.defaultCell.setColspan(2)
            table.addCell(Phrase(context.getString(R.string.logger_device_type), fonts.headFont1))
            table.defaultCell.setColspan(4)
            table.addCell(
                Phrase(
                    LoggerTypeUtil.getDeviceType(loggerType, loggerProperty),
                    fonts.headFont1
                )
            )

            table.defaultCell.setColspan(2)
            table.addCell(Phrase(context.getString(R.string.logger_prob_type), fonts.headFont1))
            table.defaultCell.setColspan(4)
            table.addCell(
                Phrase(
                    ConfigProbeTypeUtil.getStrProbeType(context, probeType),
                    fonts.headFont1
                )
            )

            table.defaultCell.setColspan(2)
            table.addCell(Phrase(context.getString(R.string.logger_export_serial), fonts.headFont1))
            table.defaultCell.setColspan(4)
            table.addCell(Phrase(loggerSerial, fonts.headFont1))
            // A blank label/value pair completes the second row of 12 columns, so the next
            // section's spacer starts on a new row.
            table.defaultCell.setColspan(2)
            table.addCell(Phrase(" ", fonts.headFont1))
            table.defaultCell.setColspan(4)
            table.addCell(Phrase(" ", fonts.headFont1))
        }
    }

    private fun configurePdfEncryption(writer: PdfWriter) {
        // Encryption is applied only when passwordFlag is exactly 1. The same bytes serve as user
        // and owner password, copying and printing stay allowed, and iText's 128-bit standard
        // encryption is used. iText needs this set before document.open, which createPDFDR230
        // keeps.
        if (loggerStopData.passwordFlag == 1) {
            val password = ByteUtils.toBytes(loggerStopData.password)
            writer.setEncryption(
                password,
                password,
                PdfWriter.ALLOW_COPY or PdfWriter.ALLOW_PRINTING,
                PdfWriter.STANDARD_ENCRYPTION_128
            )
        }
    }

    /**
     * 计算时区信息
     */
    private fun getTimeZoneInfo(): Triple<Int, Int, String> {
        val intTimezoneEnd =
            ConfigTimeZoneUtil.getIntTimezoneEnd(loggerStopData.timeZone)  // 使用工具函数将时区转换为分钟
        val intTimezone1 =
            ConfigTimeZoneUtil.getIntTimezone1(loggerStopData.timeZone)  // 使用工具函数将时区转换为小时
        // The minute part is turned into fractional hours and added to the hour part. For example,
        // 30 minutes and 5 hours give 5.5.
        val timezoneF = intTimezoneEnd.toFloat() / 60 + intTimezone1  // 将分钟转换为小时，并加上小时数
        val pattern = "yyyy-MM-dd HH:mm:ss"  // 定义日期格式模式
        val currentTimeGMT =
            DateUtils.getCurrentTimeGMT(timezoneF, pattern)  // 获取格式化（gmt）时间

        return Triple(intTimezoneEnd, intTimezone1, currentTimeGMT)
    }

    /**
     * 添加 summary 部分
     */
    private fun addSummarySection(table: PdfPTable, fonts: PdfFonts) {
        table.defaultCell.setColspan(12)
        table.addCell(Phrase(" ", fonts.headFont3)) // 留空行

        table.defaultCell.setBackgroundColor(BaseColor(155, 155, 155))
        table.addCell(Phrase(context.getString(R.string.logger_export_summary), fonts.headFont2))

        table.defaultCell.setBackgroundColor(BaseColor(255, 255, 255))

        // Start time and last sampling time come from the first and last entries of logDataList,
        // or "--" when the list is empty.
        val (startTime, lastSamplingTime, strInterval) = getLogTimeInfo()


        table.defaultCell.setColspan(2)
        table.addCell(Phrase(context.getString(R.string.logger_export_start_time), fonts.headFont1))
        table.defaultCell.setColspan(4)
        table.addCell(Phrase(startTime, fonts.headFont1))

        table.defaultCell.setColspan(2)
        table.addCell(Phrase(context.getString(R.string.nfc_last_sampling_time), fonts.headFont1))
        table.defaultCell.setColspan(4)
        table.addCell(Phrase(lastSamplingTime, fonts.headFont1))

        table.defaultCell.setColspan(2)
        table.addCell(Phrase(context.getString(R.string.logger_export_data_point), fonts.headFont1))
        table.defaultCell.setColspan(10)
        // The data-point count comes from loggerStopData.loggerCount, not from logDataList.size.
        // The value spans 10 columns so that, with its 2-span label, it fills the row.
        table.addCell(Phrase(loggerStopData.loggerCount.toString(), fonts.headFont1))
    }

    /**
     * Start and end times are the first and last list entries as stored, and the interval is their
     * difference after parsing in the logger's time zone. If either time fails to parse, the times
     * are kept and the interval becomes "--". An empty list gives "--" for all three.
     */
    private fun getLogTimeInfo(): Triple<String, String, String> {
        return if (logDataList.isNotEmpty()) {
            val startTime = logDataList.first().logTime
            val lastSamplingTime = logDataList.last().logTime

            try {
                val startTimeMills = DateUtils.stringToLong(startTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone)
                val endTimeMills = DateUtils.stringToLong(lastSamplingTime, "yyyy-MM-dd HH:mm:ss", loggerStopData.timeZone)

                val interval = (endTimeMills - startTimeMills).toInt()
                val strInterval = ConfigStartDelayUtil.getStrDuration(context, interval)

                Triple(startTime, lastSamplingTime, strInterval)
            } catch (e: ParseException) {
                Triple(startTime, lastSamplingTime, "--")
            }
        } else {
            Triple("--", "--","--")
        }
    }

    /**
     * 根据行和列位置计算单元格边框
     */
    private fun getCellBorder(rowIndex: Int, columnIndex: Int): Int {
        // Gives the border for a cell at position 0..4 of a five-column group, so each group on a
        // 100-row page forms one box. Row 0 draws the top edge, row 99 the bottom, position 0 the
        // left and position 4 the right, and corners combine two edges. For example, (0, 0) gives
        // TOP|LEFT and (99, 4) gives BOTTOM|RIGHT. Inner cells get no border.
        return when {
            rowIndex == 0 && columnIndex == 0 -> Rectangle.TOP or Rectangle.LEFT
            rowIndex == 0 && columnIndex == 4-> Rectangle.TOP  or Rectangle.RIGHT
            rowIndex == 99 && columnIndex == 0-> Rectangle.BOTTOM or Rectangle.LEFT
            rowIndex == 99 && columnIndex == 4-> Rectangle.BOTTOM or Rectangle.RIGHT
            rowIndex == 0 -> Rectangle.TOP
            rowIndex == 99 -> Rectangle.BOTTOM
            columnIndex == 0 -> Rectangle.LEFT
            columnIndex == 4 -> Rectangle.RIGHT
            else -> Rectangle.NO_BORDER
        }
    }


    /**
     * Resolves the label's string resource, then delegates to the String overload.
     */
    private fun addLabelValueCell(
        table: PdfPTable,
        fonts: PdfFonts,
        labelResId: Int,
        value: String
    ) {
        // Convert resource ID to String
        val labelString = context.getString(labelResId)
        addLabelValueCell(table, fonts, labelString, value)
    }
    /**
     * 添加标签-值单元格
     */
    private fun addLabelValueCell(table: PdfPTable, fonts: PdfFonts, label: String, value: String) {
        // Adds a half-row: a 2-span label and a 4-span value. Two calls fill one 12-column row.
        table.defaultCell.setColspan(2)
        table.addCell(Phrase(label, fonts.headFont1))
        table.defaultCell.setColspan(4)
        table.addCell(Phrase(value, fonts.headFont1))
    }

    /**
     * 创建PDF文档
     */
    public fun createPDFDR230(): Boolean {
        try {
            // A4 page with 5pt left and right margins and 30pt top and bottom margins.
            val document = Document(PageSize.A4, 5f, 5f, 30f, 30f) // 创建文档

            // 初始化字体
            val fonts = initializeFonts()
            val bfChinese = fonts.yaHeiFont

            // 获取时区信息
            val (intTimezoneEnd, intTimezone1, currentTimeGMT) = getTimeZoneInfo()

            // 创建PDF写入器
            val writer = PdfWriter.getInstance(document, FileOutputStream(file))
            // Encryption must be configured on the writer before document.open below.
            configurePdfEncryption(writer) // 设置PDF加密

            // 设置页面事件
            writer.setPageEvent(
                HeaderEvent(
                    context, bfChinese.baseFont, file.name, logDataList, loggerStopData, currentTimeGMT
                )
            )

            document.open() // 打开文档

            // 设置页面计数模板
            HeaderEvent.tpl = writer.directContent.createTemplate(100f, 100f)

            // 创建表格
            val (headTable, headMainTable) = createHeaderTables(fonts)
            val dataTable = createDataTable(fonts)

            // 填充表格
            populateTitleTable(headMainTable, fonts, currentTimeGMT)
            populateConfigTable(headTable, fonts)

            // 添加表格到文档
            document.add(headMainTable)
            document.add(headTable)
            // Page one holds the title and config tables, the next page holds the charts, and the
            // data table starts on its own page after that.
            document.newPage()
            addChartImages(document) // 添加图表图片
            document.newPage()
            document.add(dataTable)
            // 关闭文档
            document.close()
            return true
        } catch (e: Exception) {
            // Any exception in the steps above is logged and reported as false, and no partial
            // result is returned to the caller.
            logE("ExportPDFUtilKt", e.toString())
            return false
        }
    }

    /**
     * 添加图表图片到PDF文档
     * @param document 要添加图片的PDF文档
     */
    private fun addChartImages(document: Document) {
        try {
                // Each image is decoded, re-encoded to JPEG bytes, stretched to exactly 500 × 300
                // points whatever its aspect ratio, and centred. A failure in either image is
                // logged here and skips the rest of this block without aborting the export.
                temImage?.let { file ->
                    val bitmap = BitmapFactory.decodeStream(FileInputStream(file))
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val pdfImage = Image.getInstance(stream.toByteArray())
                    pdfImage.scaleAbsolute(500f,300f) // 设置图片大小
                    pdfImage.alignment = Element.ALIGN_CENTER
                    document.add(pdfImage)
                }
                fltImage?.let { file ->
                    val bitmap = BitmapFactory.decodeStream(FileInputStream(file))
                    val stream = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val pdfImage = Image.getInstance(stream.toByteArray())
                    pdfImage.scaleAbsolute(500f,300f) // 设置图片大小
                    pdfImage.alignment = Element.ALIGN_CENTER
                    document.add(pdfImage)
                }
        } catch (e: Exception) {
            logE("Error adding chart images: ${e.message}", "ExportPDFUtilKt")
        }
    }

}
