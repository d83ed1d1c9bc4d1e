/*
 * Draws a running header and footer on each page of an exported PDF, as an iText page event.
 * onEndPage adds the footer on every page and, from page 2 on, a header with the export time and
 * the time span of the records printed on that page. headStr picks one of three record lists by
 * the type string and passes a page size and a time getter to buildTimeRangeString. The footer
 * prints "page/", and the shared template tpl gets its number only in onCloseDocument, so the same
 * total appears on every page once the document closes.
 */
package com.torritro.f.ch.bleLogger.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torritro.f.ch.R;
import com.torritro.f.ch.bleLogger.data.model.DataDetail;
import com.torritro.f.ch.bleLogger.main.model.LoggerStopData;
import com.torritro.f.ch.nfc.model.NfcDataDetail;
import com.torritro.f.ch.nfc.model.NfcFmshBean;

import java.util.ArrayList;
import java.util.List;

import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEvent;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.Rectangle;

public class HeaderEvent implements PdfPageEvent {

    public Context context;
    /**
     * Static, so every instance shares it. The footer stamps it on each page, and onCloseDocument
     * writes the number into it afterwards.
     */
    public static PdfTemplate tpl;
    public BaseFont bf;
    public String fileNameStr;
    public List<DataDetail> logDataList;
    public List<NfcDataDetail> dataList;
    /**
     * Starts as an empty list, so the NFC-FMSH lookup finds an empty list rather than null when
     * another constructor is used.
     */
    private List<NfcFmshBean.NfcFmshData> nfcFmshDataList = new ArrayList<>();
    public LoggerStopData loggerStopData;
    private NfcFmshBean nfcFmshBean;
    private static final float LINE_WIDTH = 0.8f;
    private static final int FONT_SIZE = 7;
    /**
     * Records per PDF page for each export kind, used to map a page number to its slice of the
     * list. For example, page 3 at 600 per page covers indices 600 to 1199.
     */
    private static final int PAGE_DATA_COUNT_NORMAL = 600;
    private static final int PAGE_DATA_COUNT_NFC_TYPE0 = 400;
    private static final int PAGE_DATA_COUNT_NFC_TYPE1 = 500;
    private static final int PAGE_DATA_COUNT_DR230 = 300;
    private static final int PAGE_DATA_COUNT_NFC_FMSH = 500;
    private static final String TYPE_NFC = "nfc";
    private static final String TYPE_NFC_FMSH = "nfc_fmsh";

    public String type;
    public String createTime;
    public Font font;

    /**
     * NFC export: sets dataList and type, so headStr uses buildNfcTimeRange when type is "nfc".
     */
    public HeaderEvent(Context context, BaseFont baseFont, String fileNameStr, List<NfcDataDetail> dataList,
                       LoggerStopData loggerStopData, String createTime, String type) {
        this.context = context;
        this.bf = baseFont;
        this.font = new Font(baseFont, FONT_SIZE);
        this.fileNameStr = fileNameStr;
        this.dataList = dataList;
        this.loggerStopData = loggerStopData;
        this.createTime = createTime;
        this.type = type;
    }

    /**
     * Logger export: leaves type null, which sends headStr to buildLoggerTimeRange.
     */
    public HeaderEvent(Context context, BaseFont baseFont, String fileNameStr, List<DataDetail> logDataList,
                       LoggerStopData loggerStopData, String createTime) {
        this.context = context;
        this.bf = baseFont;
        this.font = new Font(baseFont, FONT_SIZE);
        this.fileNameStr = fileNameStr;
        this.logDataList = logDataList;
        this.loggerStopData = loggerStopData;
        this.createTime = createTime;
    }

    /**
     * NFC-FMSH export: leaves loggerStopData null, so getWebsiteUrl returns the website text.
     */
    public HeaderEvent(Context context, BaseFont baseFont, String fileNameStr, List<NfcFmshBean.NfcFmshData> nfcFmshDataList,
                       NfcFmshBean nfcFmshBean, String createTime, String type) {
        this.context = context;
        this.bf = baseFont;
        this.font = new Font(baseFont, FONT_SIZE);
        this.fileNameStr = fileNameStr;
        this.nfcFmshDataList = nfcFmshDataList;
        this.nfcFmshBean = nfcFmshBean;
        this.createTime = createTime;
        this.type = type;
    }

    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {

    }

    /**
     * 设置页眉页脚数据
     */
    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // The first page gets no header because record paging in buildTimeRangeString counts from
        // page 2.
        if (writer.getPageNumber() > 1) {
            drawPageHeader(writer, document);
        }
        drawPageFooter(writer, document);
    }

    /**
     * 绘制页眉
     */
    private void drawPageHeader(PdfWriter writer, Document document) {
        PdfContentByte content = writer.getDirectContent();
        content.saveState();

        // 绘制页眉分割线
        content.setLineWidth(LINE_WIDTH);
        // 20 points below the page top. The header text is placed 1 point above this line so it
        // sits on it.
        float headerLineY = document.getPageSize().getTop() - 20;
        content.moveTo(60, headerLineY);
        content.lineTo(540, headerLineY);
        content.stroke();

        // 绘制时间（右侧）
        String timeText = context.getString(R.string.logger_export_time) + createTime;
        Phrase timePhrase = new Phrase(timeText, font);
        // Alignment 2 right-aligns the time so it ends at the given x. Alignment 0 below
        // left-aligns the record span.
        ColumnText.showTextAligned(content, 2, timePhrase,
                document.right() - 63 + document.leftMargin(),
                headerLineY + 1, 0);

        // 绘制页眉文本（左侧）
        String headerText = headStr(writer.getPageNumber());
        Phrase headerPhrase = new Phrase(headerText, font);
        ColumnText.showTextAligned(content, 0, headerPhrase,
                document.left() + 50 + document.leftMargin(),
                headerLineY + 1, 0);

        content.restoreState();
    }

    /**
     * 绘制页脚
     */
    private void drawPageFooter(PdfWriter writer, Document document) {
        PdfContentByte content = writer.getDirectContent();
        content.saveState();

        // 绘制页脚分割线
        content.setLineWidth(LINE_WIDTH);
        // Fixed at 25 points from the page bottom and independent of margins, unlike the text row,
        // which uses document.bottom().
        float footerLineY = 25;
        content.moveTo(60, footerLineY);
        content.lineTo(540, footerLineY);
        content.stroke();
        content.restoreState();

        // 准备页脚文本
        String companyUrl = getWebsiteUrl();
        String fileNameText = context.getString(R.string.logger_export_file_name) + fileNameStr;
        String pageNumberText = writer.getPageNumber() + "/";

        Phrase leftPhrase = new Phrase(companyUrl, font);
        Phrase centerPhrase = new Phrase(pageNumberText, font);
        Phrase rightPhrase = new Phrase(fileNameText, font);

        // 计算文本位置
        float textY = document.bottom() - 15;
        float leftX = document.left() + 50 + document.leftMargin();
        float centerX = document.getPageSize().getWidth() / 2;
        float rightX = document.right() - 63 + document.leftMargin();

        // 绘制页脚文本，总页数模板紧跟在当前页码之后
        ColumnText.showTextAligned(content, 0, leftPhrase, leftX, textY, 0);
        // The page number and slash are right-aligned to end 3 points left of centre, and the
        // total-page template starts at the centre, giving text such as "3/12".
        ColumnText.showTextAligned(content, 2, centerPhrase, centerX - 3, textY, 0);
        content.addTemplate(tpl, centerX, textY);
        ColumnText.showTextAligned(content, 2, rightPhrase, rightX, textY, 0);
    }

    @Override
    public void onCloseDocument(PdfWriter writer, Document document) {
        // Does nothing if no template or font was supplied. A drawing error is printed and the
        // document still closes.
        if (tpl != null && bf != null) {
            try {
                tpl.beginText();
                tpl.setFontAndSize(bf, FONT_SIZE);
                // Written once, after all pages exist, which is why the footer uses a template
                // instead of plain text.
                tpl.showText(String.valueOf(writer.getPageNumber()));
                tpl.endText();
                tpl.closePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStartPage(PdfWriter writer, Document document) {

    }

    @Override
    public void onParagraph(PdfWriter writer, Document document, float paragraphPosition) {

    }

    @Override
    public void onParagraphEnd(PdfWriter writer, Document document, float paragraphPosition) {

    }

    public void onChapter(PdfWriter writer, Document document, float paragraphPosition,
                          Paragraph paragraph) {

    }

    public void onChapterEnd(PdfWriter writer, Document document, float paragraphPosition) {

    }

    public void onSection(PdfWriter writer, Document document, float paragraphPosition, int depth,
                          Paragraph paragraph) {

    }

    public void onSectionEnd(PdfWriter writer, Document document, float paragraphPosition) {

    }

    @Override
    public void onGenericTag(PdfWriter writer, Document document, Rectangle rectangle, String text) {
    }

    private String getWebsiteUrl() {
        // With no stop data, or a logger property of 0, the footer shows the fixed website text.
        // Otherwise it shows a single space, so the left footer slot stays blank.
        return loggerStopData == null || 0 == loggerStopData.getLoggerProperty() ?
                "http://www.logger-maker.example" : " ";
    }

    /**
     * 构建页眉显示文本
     */
    private String headStr(int pageIndex) {
        try {
            // An empty type selects the logger list, and "nfc" and "nfc_fmsh" select their own
            // lists. Any other type gives an empty header span.
            if (!TextUtils.isEmpty(type)) {
                if (TYPE_NFC.equals(type)) {
                    return buildNfcTimeRange(pageIndex);
                } else if (TYPE_NFC_FMSH.equals(type)) {
                    return buildNfcFmshTimeRange(pageIndex);
                }
                return "";
            }
            return buildLoggerTimeRange(pageIndex);
        } catch (Exception e) {
            // Any failure, such as an index outside the list, becomes the exception message, so
            // page rendering goes on.
            return e.getMessage();
        }
    }

    /**
     * 构建记录仪数据时间范围
     */
    private String buildLoggerTimeRange(int pageIndex) {
        if (logDataList == null || logDataList.isEmpty()) {
            return "";
        }
        // loggerStopData must be non-null whenever the list has records. Both DR230 codes print
        // 300 records a page; all other loggers print 600.
        String loggerType = loggerStopData.getLoggerType();
        int pageDataCount = LoggerTypeUtil.DEVICE_TYPE_DR230.equals(loggerType)
                || LoggerTypeUtil.DEVICE_TYPE_DR230_FLT.equals(loggerType)
                ? PAGE_DATA_COUNT_DR230 : PAGE_DATA_COUNT_NORMAL;

        String startTime = logDataList.get(0).logTime;
        return buildTimeRangeString(pageIndex, logDataList.size(), pageDataCount, startTime,
                index -> logDataList.get(index).logTime);
    }

    /**
     * 构建NFC-FMSH数据时间范围
     */
    private String buildNfcFmshTimeRange(int pageIndex) {
        if (nfcFmshDataList == null || nfcFmshDataList.isEmpty()) {
            return "";
        }
        String startTime = nfcFmshDataList.get(0).getLogTime();
        return buildTimeRangeString(pageIndex, nfcFmshDataList.size(), PAGE_DATA_COUNT_NFC_FMSH, startTime,
                index -> nfcFmshDataList.get(index).getLogTime());
    }

    /**
     * 构建NFC数据时间范围
     */
    private String buildNfcTimeRange(int pageIndex) {
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }

        // Storage type 0 uses 400 records a page and any other value uses 500. loggerStopData must
        // be non-null when the NFC list has records.
        int pageDataCount = loggerStopData.getStorageType() == 0 ?
                PAGE_DATA_COUNT_NFC_TYPE0 : PAGE_DATA_COUNT_NFC_TYPE1;

        String startTime = dataList.get(0).getLogTime();
        return buildTimeRangeString(pageIndex, dataList.size(), pageDataCount, startTime,
                index -> dataList.get(index).getLogTime());
    }

    /**
     * 构建通用时间范围字符串
     */
    private String buildTimeRangeString(int pageIndex, int dataSize, int pageDataCount,
                                        String startTime, TimeGetter timeGetter) {
        if (dataSize == 0) {
            return "";
        }

        String fromStr = context.getString(R.string.logger_export_time_from);
        String toStr = context.getString(R.string.logger_export_time_to);

        // A list shorter than one page is shown whole, first to last record, on every page. A list
        // of exactly pageDataCount records takes the paged branch, where page 2 gives indices 0 to
        // pageDataCount - 1, which is the same span.
        if (dataSize < pageDataCount) {
            String endTime = timeGetter.getTime(dataSize - 1);
            return fromStr + " " + startTime + " " + toStr + " " + endTime;
        }

        // 数据从第2页开始分页
        int startIndex = (pageIndex - 2) * pageDataCount;
        int endIndex = startIndex + pageDataCount - 1;

        String pageStartTime = timeGetter.getTime(startIndex);
        // Only the end index is clamped to the last record. A start index at or past dataSize
        // throws, and headStr turns that into the header text.
        String pageEndTime = (endIndex < dataSize) ? timeGetter.getTime(endIndex) : timeGetter.getTime(dataSize - 1);

        return fromStr + " " + pageStartTime + " " + toStr + " " + pageEndTime;
    }

    /**
     * 时间获取函数式接口
     */
    public interface TimeGetter {
        /**
         * Returns the log time of the record at a zero-based index. Each builder passes a lambda
         * over its own list.
         */
        String getTime(int index);
    }
}
