/*
 * Writes a chat as a PDF. exportToPdf opens the document, adds a centered title made of a scaled
 * icon and the app name, then lays each message into a ColumnText column. The column sits on the
 * right for the sender "me" and on the left otherwise. After each layout pass drawBubble paints a
 * rounded rectangle over the column's extent, and text that overflows continues on fresh pages.
 * Both methods read the same position constants, so the bubble edges they compute must agree.
 */
package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fentavo.chatgpt.R;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import model.ChatMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class ChatPdfExporter {

    public static final Font TITLE_STYLE = new Font(Font.FontFamily.TIMES_ROMAN, 26.0F, Font.BOLD, null);
    public static final Font BODY_STYLE = new Font(Font.FontFamily.TIMES_ROMAN, 12.0F, Font.UNDEFINED, null);
    public static final BaseColor BORDER_COLOR = new BaseColor(0, 0, 0, 200);

    public static final float BOT_LEFT_X  = 20.0F;
    public static final float BOT_RIGHT_X = 480.0F;
    public static final BaseColor BOT_FILL   = new BaseColor(0xE4, 0xFF, 0xFA, 60);
    public static final BaseColor BOT_STROKE = new BaseColor(0xB0, 0xE1, 0xD2);

    public static final float ME_RIGHT_X  = 575.0F;
    public static final float ME_LEFT_X   = 115.0F;
    public static final BaseColor ME_FILL   = new BaseColor(0xFF, 0xDD, 0xDD, 60);
    public static final BaseColor ME_STROKE = new BaseColor(0xF1, 0xD0, 0xD0);
    public static final float BUBBLE_MAX_WIDTH = 460.0F;
    public static final float BUBBLE_GAP = 21.0F;

    public static final float PAGE_TOP     = 780.0F;
    public static final float PAGE_MARGIN  = 60.0F;

    public static File exportToPdf(Context context, ArrayList<ChatMessage> messages, String outputPath) throws DocumentException, FileNotFoundException {

        Document document = new Document();
        FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
        PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
        document.open();
        Paragraph title = new Paragraph();
        title.setFont(TITLE_STYLE);
        // the title is left out when the icon cannot be loaded
        try {
            InputStream icon = context.getAssets().open("chatgpt_icon_pdf.png");
            Bitmap bm = BitmapFactory.decodeStream(icon);
            icon.close();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            Image image = Image.getInstance(bos.toByteArray());
            image.scalePercent(100.0F);
            // The smaller ratio wins, so the longer side decides: 200 wide and 100 high give 25.
            float widthScale = 5000.0F / image.getScaledWidth();
            float heightScale = 5000.0F / image.getScaledHeight();
            // After scalePercent(100) the scaled sizes are the natural ones, so this percentage
            // brings the longer side to 50 units, as 200 at 25 percent does.
            image.scalePercent(widthScale < heightScale ? widthScale : heightScale);
            image.setRotation(0.0F);
            title.add(new Chunk(image, 0.0F, 0.0F, true));
            title.add(context.getString(R.string.app_name));
            title.setAlignment(Element.ALIGN_CENTER);
            document.add(title);
        } catch (IOException ignored) { }
        // A null list is treated as empty, leaving a document that holds only the title.
        List<ChatMessage> conv = messages != null ? messages : new ArrayList<>();
        PdfContentByte canvas = writer.getDirectContent();
        // The first bubble's column top is 65 below the page top, at 715.
        float topY = PAGE_TOP - 65.0F;
        for (ChatMessage chat : conv) {
            // Once the next top is at or below the 60 margin no room is left, so a new page starts
            // and the top resets to 780.
            if (topY <= PAGE_MARGIN) { document.newPage(); topY = PAGE_TOP; }
            Paragraph body = new Paragraph(chat.text);
            body.setIndentationLeft(10.0F);
            body.setIndentationRight(10.0F);
            Phrase phrase = new Phrase(chat.text);
            // Measured on one 20000-wide line: a text 200 wide gives a 221 bubble;
            // widths above 439 cap at 460.
            float naturalTextWidth = ColumnText.getWidth(phrase);
            float bubbleWidth = Math.min(BUBBLE_MAX_WIDTH, naturalTextWidth + BUBBLE_GAP);
            float left;
            float right;
            if ("me".equals(chat.sender)) {
                right = ME_RIGHT_X;
                // The exact comparison works because Math.min returns the constant itself at the
                // cap. A full-width "me" bubble spans 115 to 575 and a narrower one ends at 575,
                // while a bot bubble always starts at 20.
                if (bubbleWidth == BUBBLE_MAX_WIDTH) {
                    left = ME_LEFT_X;
                } else {
                    left = right - bubbleWidth;
                }
            } else {
                left = BOT_LEFT_X;
                if (bubbleWidth == BUBBLE_MAX_WIDTH) {
                    right = BOT_RIGHT_X;
                } else {
                    right = left + bubbleWidth;
                }
            }
            ColumnText wrapper = new ColumnText(canvas);
            // The column runs from the bottom margin up to the current top.
            wrapper.setSimpleColumn(left, PAGE_MARGIN, right, topY);
            wrapper.addElement(body);
            canvas.setColorFill(BORDER_COLOR);
            // If go leaves the y line where it started, nothing fit, so no bubble is drawn and the
            // overflow loop below carries the whole text to a new page.
            float startY = wrapper.getYLine();
            // Passing false makes go write the text to the canvas instead of only measuring it;
            // the returned status is checked for NO_MORE_TEXT below.
            int status = wrapper.go(false);
            if (wrapper.getYLine() != startY) {
                drawBubble(wrapper, canvas, chat, bubbleWidth, topY);
                // The next bubble starts 21 below the last line of this one.
                topY = wrapper.getYLine() - BUBBLE_GAP;
            }
            // continue the remaining text on new pages
            while ((status & ColumnText.NO_MORE_TEXT) == 0) {
                // Each pass lays out on a fresh page from 780 until status reports no more text.
                document.newPage();
                wrapper.setSimpleColumn(left, PAGE_MARGIN, right, PAGE_TOP);
                status = wrapper.go(false);
                // Continuation bubbles reach up to 780 because their column started at the page
                // top.
                drawBubble(wrapper, canvas, chat, bubbleWidth, PAGE_TOP);
                topY = wrapper.getYLine() - BUBBLE_GAP;
            }
        }
        document.close();
        return new File(outputPath);
    }

    /**
     * Paints a rounded rectangle of the given width from top down to 10 below the column's current
     * y line, colored by sender. Call it after the column's go so that y line marks the end of the
     * laid-out text.
     */
    public static void drawBubble(ColumnText column, PdfContentByte canvas, ChatMessage chat, float width, float top) {

        // The bubble extends 10 below the column's last line.
        float bottom = column.getYLine() - 10.0F;
        float leftSide;
        if ("me".equals(chat.sender)) {
            // This must match the left edge chosen in exportToPdf: 115 at the cap, otherwise width
            // back from 575, so a bubble 221 wide starts at 354.
            leftSide = width == BUBBLE_MAX_WIDTH ? ME_LEFT_X : ME_RIGHT_X - width;
            canvas.setColorFill(ME_FILL);
            canvas.setColorStroke(ME_STROKE);
        } else {
            canvas.setColorFill(BOT_FILL);
            canvas.setColorStroke(BOT_STROKE);
            leftSide = BOT_LEFT_X;
        }
        // Height is top minus bottom with corner radius 8; fillStroke both fills and outlines the
        // shape with the colors just set.
        canvas.roundRectangle(leftSide, bottom, width, top - bottom, 8.0F);
        canvas.fillStroke();
    }
}
