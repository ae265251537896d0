package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fentavo.chatgpt.R;

import d6.c_2;
import d6.d_2;
import d6.g_2;
import d6.l_2;
import d6.y_2;
import d6.z_2;

import f.e_2;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfWriter;

import j6.w_2;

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

    public static final l_2 TITLE_STYLE = new l_2(3, 26.0F, 1, null);
    public static final l_2 BODY_STYLE = new l_2(3, 12.0F, -1, null);
    public static final c_2 BORDER_COLOR = new c_2(0, 0, 0, 200);

    public static final float BOT_LEFT_X  = 20.0F;
    public static final float BOT_RIGHT_X = 480.0F;
    public static final c_2 BOT_FILL   = new c_2(0xE4, 0xFF, 0xFA, 60);
    public static final c_2 BOT_STROKE = new c_2(0xB0, 0xE1, 0xD2);

    public static final float ME_RIGHT_X  = 575.0F;
    public static final float ME_LEFT_X   = 115.0F;
    public static final c_2 ME_FILL   = new c_2(0xFF, 0xDD, 0xDD, 60);
    public static final c_2 ME_STROKE = new c_2(0xF1, 0xD0, 0xD0);
    public static final float BUBBLE_MAX_WIDTH = 460.0F;
    public static final float BUBBLE_GAP = 21.0F;

    public static final float PAGE_TOP     = 780.0F;
    public static final float PAGE_MARGIN  = 60.0F;

    /**
     * Writes one bubble per message to outputPath and returns that file; a null list yields only
     * the title.
     */
    public static File exportToPdf(Context context, ArrayList<ChatMessage> messages, String outputPath) throws DocumentException, FileNotFoundException {

        g_2 document = new g_2();
        FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
        PdfWriter writer = PdfWriter.getInstance(document, fileOutputStream);
        document.b();
        y_2 title = new y_2();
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
            image.scalePercent(widthScale < heightScale ? widthScale : heightScale);
            image.setRotation(0.0F);
            title.o(new d_2(image));
            title.n(context.getString(R.string.app_name));
            title.setAlignment(1);
            document.e(title);
        } catch (IOException ignored) { }
        List<ChatMessage> conv = messages != null ? messages : new ArrayList<>();
        PdfContentByte canvas = writer.getDirectContent();
        // The first page starts at 715, below the title; later pages start at 780.
        float topY = PAGE_TOP - 65.0F;
        for (ChatMessage chat : conv) {
            // At or below the 60 margin a new page is started.
            if (topY <= PAGE_MARGIN) { document.c(); topY = PAGE_TOP; }
            y_2 body = new y_2(chat.text);
            body.setIndentationLeft(10.0F);
            body.setIndentationRight(10.0F);
            z_2 phrase = new z_2(chat.text);
            // Measured on one 20000-wide line: a text 200 wide gives a 221 bubble;
            // widths above 439 cap at 460.
            float naturalTextWidth = w_2.getWidth(phrase);
            float bubbleWidth = Math.min(BUBBLE_MAX_WIDTH, naturalTextWidth + BUBBLE_GAP);
            float left;
            float right;
            // Own messages align right at 575, others left at 20; a full 460 width spans 115 to
            // 575 or 20 to 480.
            if ("me".equals(chat.sender)) {
                right = ME_RIGHT_X;
                // Exact float comparison holds because Math.min returns the constant itself when
                // capped.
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
            w_2 wrapper = new w_2(canvas);
            wrapper.m(left, PAGE_MARGIN, right, topY);
            wrapper.a(body);
            canvas.setColorFill(BORDER_COLOR);
            float startY = wrapper.getYLine();
            int status = wrapper.i(false);
            if (wrapper.getYLine() != startY) {
                drawBubble(wrapper, canvas, chat, bubbleWidth, topY);
                // The next bubble starts 21 below the last line of this one.
                topY = wrapper.getYLine() - BUBBLE_GAP;
            }
            // continue the remaining text on new pages
            while ((status & 1) == 0) {
                // Each pass lays out on a fresh page from 780 until the low bit of status is set.
                document.c();
                wrapper.m(left, PAGE_MARGIN, right, PAGE_TOP);
                status = wrapper.i(false);
                drawBubble(wrapper, canvas, chat, bubbleWidth, PAGE_TOP);
                topY = wrapper.getYLine() - BUBBLE_GAP;
            }
        }
        document.close();
        return new File(outputPath);
    }

    /**
     * leftSide repeats the left edge computed in exportToPdf; both must change together or bubbles
     * miss their text.
     */
    public static void drawBubble(w_2 column, PdfContentByte canvas, ChatMessage chat, float width, float top) {

        // The bubble extends 10 below the column's last line.
        float bottom = column.getYLine() - 10.0F;
        float leftSide;
        if ("me".equals(chat.sender)) {
            leftSide = width == BUBBLE_MAX_WIDTH ? ME_LEFT_X : ME_RIGHT_X - width;
            canvas.setColorFill(ME_FILL);
            canvas.setColorStroke(ME_STROKE);
        } else {
            canvas.setColorFill(BOT_FILL);
            canvas.setColorStroke(BOT_STROKE);
            leftSide = BOT_LEFT_X;
        }
        canvas.roundRectangle(leftSide, bottom, width, top - bottom, 8.0F);
        // The PDF B operator fills and then strokes the path with the nonzero winding rule.
        canvas.fillStroke();
    }
}
