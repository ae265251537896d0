package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fentavo.chatgpt.R;

import d6.c_2;
import d6.d_2;
import d6.g_2;
import d6.h_2;
import d6.l_2;
import d6.o_2;
import d6.y_2;
import d6.z_2;

import f.e_2;

import i6.b_2;

import j6.b2_2;
import j6.f1_2;
import j6.f_2;
import j6.v1_2;
import j6.w0_2;
import j6.w_2;
import j6.x1_2;
import j6.x2_2;

import app.chat.ChatMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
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
    public static File exportToPdf(Context context, ArrayList<ChatMessage> messages, String outputPath) throws h_2, FileNotFoundException {

        g_2 document = new g_2();
        FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
        b_2 writerDefault = x2_2.U;
        f1_2 pdfDocument = new f1_2();
        document.j.add(pdfDocument);
        pdfDocument.r = document.r;
        pdfDocument.t = document.t;
        // Attributes are copied onto pdfDocument, whose map is created on first use.
        HashMap attributes = document.s;
        if (attributes != null) {
            for (x1_2 key : (Set<x1_2>) attributes.keySet()) {
                b2_2 value = (b2_2) document.s.get(key);
                if (pdfDocument.s == null) {
                    pdfDocument.s = new HashMap<>();
                }
                pdfDocument.s.put(key, value);
            }
        }
        x2_2 writer = new x2_2(pdfDocument, fileOutputStream);
        // A document accepts a writer only once; a second attempt throws.
        if (pdfDocument.u != null) {
            throw new h_2(f6.a_2.b("you.can.only.add.a.writer.to.a.pdfdocument.once"));
        }
        pdfDocument.u = writer;
        pdfDocument.R = new e_2(writer);
        document.b();
        y_2 title = new y_2();
        title.l = TITLE_STYLE;
        // the title is left out when the icon cannot be loaded
        try {
            Bitmap bm = BitmapFactory.decodeStream(context.getAssets().open("chatgpt_icon_pdf.png"));
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            o_2 image = o_2.q(bos.toByteArray());
            image.x(100.0F);
            // The smaller ratio wins, so the longer side decides: K 200 and L 100 give 25.
            float widthScale = 5000.0F / image.K;
            float heightScale = 5000.0F / image.L;
            image.x(widthScale < heightScale ? widthScale : heightScale);
            image.S = 0.0F;
            title.o(new d_2(image));
            title.n(context.getString(R.string.app_name));
            title.m = 1;
            document.e(title);
        } catch (IOException ignored) { }
        List<ChatMessage> conv = messages != null ? messages : new ArrayList<>();
        w0_2 canvas = writer.v();
        // The first page starts at 715, below the title; later pages start at 780.
        float topY = PAGE_TOP - 65.0F;
        for (ChatMessage chat : conv) {
            // At or below the 60 margin a new page is started.
            if (topY <= PAGE_MARGIN) { document.c(); topY = PAGE_TOP; }
            y_2 body = new y_2(chat.text);
            body.n = 10.0F;
            body.o = 10.0F;
            z_2 phrase = new z_2(chat.text);
            w_2 colModel = new w_2(null);
            colModel.b(phrase);
            colModel.c();
            // Measured on one 20000-wide line: line.c of 19800 gives width 200 and a 221 bubble;
            // widths above 439 cap at 460.
            v1_2 line = colModel.j.d(0.0F, 20000.0F, 0, 1, 0, 0.0F, 0.0F, 0.0F);
            float naturalTextWidth = line == null ? 0.0F : 20000.0F - line.c;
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
            canvas.b0(BORDER_COLOR);
            float startY = wrapper.L;
            int status = wrapper.i(false);
            if (wrapper.L != startY) {
                drawBubble(wrapper, canvas, chat, bubbleWidth, topY);
                // The next bubble starts 21 below wrapper.k.
                topY = wrapper.k - BUBBLE_GAP;
            }
            // continue the remaining text on new pages
            while ((status & 1) == 0) {
                // Each pass lays out on a fresh page from 780 until the low bit of status is set.
                document.c();
                wrapper.m(left, PAGE_MARGIN, right, PAGE_TOP);
                status = wrapper.i(false);
                drawBubble(wrapper, canvas, chat, bubbleWidth, PAGE_TOP);
                topY = wrapper.k - BUBBLE_GAP;
            }
        }
        document.close();
        return new File(outputPath);
    }

    /**
     * leftSide repeats the left edge computed in exportToPdf; both must change together or bubbles
     * miss their text.
     */
    public static void drawBubble(w_2 column, w0_2 canvas, ChatMessage chat, float width, float top) {

        // The bubble extends 10 below column.k.
        float bottom = column.k - 10.0F;
        float leftSide;
        if ("me".equals(chat.sender)) {
            leftSide = width == BUBBLE_MAX_WIDTH ? ME_LEFT_X : ME_RIGHT_X - width;
            canvas.b0(ME_FILL);
            canvas.c0(ME_STROKE);
        } else {
            canvas.b0(BOT_FILL);
            canvas.c0(BOT_STROKE);
            leftSide = BOT_LEFT_X;
        }
        canvas.W(leftSide, bottom, width, top - bottom, 8.0F);
        if (canvas.r) {
            if (!canvas.I()) {
                throw new g6.a_2(f6.a_2.b("path.construction.operator.inside.text.object"));
            }
            canvas.B();
        }
        x2_2.q(canvas.l, 1, canvas.n.n);
        x2_2.q(canvas.l, 1, canvas.n.o);
        x2_2.q(canvas.l, 6, canvas.n.r);
        f_2 content = canvas.j;
        // The PDF B operator fills and then strokes the path with the nonzero winding rule.
        content.b("B");
        content.H(canvas.p);
    }
}
