/*
 * Builds a 1080x1920 share poster and writes it to a file. The chosen background is decoded from a
 * local path, center-cropped and scaled by zoomImg when its size differs, and drawn onto a fresh
 * bitmap. A translucent white band along the bottom holds a QR code of the share URL on the left
 * and three text lines to its right: a fixed prompt, the user name and the user number. The poster
 * is saved as a JPEG to a path derived from the background URL and then recycled.
 */
package com.live.jk.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.blankj.utilcode.util.ConvertUtils;
import com.live.jk.file.FileDirUtils;
import com.live.jk.mine.entity.CreateShareFileEntity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public  class ImageUtil
{
    public static final int WIDTH = 1080;
    public static final int HEIGHT = 1920;
    /**
     * Raw pixels, unlike the dp-converted margins below.
     */
    private static final int textLeftMargin = 10;//文字和二维码之间的间距

    private static final int leftMargin = ConvertUtils.dp2px(10);//二维码左间距
    private static final int bottomMargin = ConvertUtils.dp2px(15); //底部距离
    private static final int qrWidth = ConvertUtils.dp2px(100);//二维码的宽高

    //分享裂变
    public static  void drawTextOnImage(CreateShareFileEntity shareInfo)
    {

        Bitmap bitmap = BitmapFactory.decodeFile(shareInfo.getLocalPath());//选择的分享背景图
        // If the file can't be decoded, nothing is drawn or written.
        if (null != bitmap) {
            // 底图

            if (WIDTH != bitmap.getWidth() || HEIGHT != bitmap.getHeight()) {
                bitmap = zoomImg(bitmap);
            }

            Paint paint = new Paint();
            paint.setDither(true); // 获取更清晰的图像采样
            paint.setFilterBitmap(true);
            Bitmap dstBmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);//设置背景图的宽高 生成的图片
            Canvas canvas = new Canvas(dstBmp);
            // After the size check the source is exactly WIDTH x HEIGHT, so this copies the whole
            // image one to one.
            canvas.drawBitmap(bitmap, new Rect(0, 0, WIDTH, HEIGHT), new Rect(0, 0, WIDTH, HEIGHT), paint);
            paint.setColor(Color.parseColor("#ffffff"));
            // Alpha 100 of 255 makes the band about 39% opaque; it spans the width minus
            // leftMargin on each side, is qrWidth tall and sits bottomMargin above the bottom
            // edge.
            paint.setAlpha(100);

            Rect rect = new Rect(leftMargin, HEIGHT - bottomMargin - qrWidth, WIDTH - leftMargin, HEIGHT - bottomMargin);//二维码底部半透明矩形框

            canvas.drawRect(rect, paint);
            // Restores full opacity so the QR code is not drawn faded.
            paint.setAlpha(255);
            //绘制二维码
            Bitmap qrBitmap = CodeUtils.createImage(shareInfo.getShareUrl(), qrWidth, qrWidth, null);

            // Placed at the band's top-left corner, so the QR code fills the band's full height.
            canvas.drawBitmap(qrBitmap, leftMargin, HEIGHT - qrWidth - bottomMargin, paint);


            //绘制文字
            Paint tPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            tPaint.setTypeface(Typeface.SANS_SERIF);//字体，这个是系统默认字体
            tPaint.setTextAlign(Paint.Align.LEFT);//对齐方式
            float textStartX = leftMargin+qrWidth+textLeftMargin;
            tPaint.setTextSize(50);//大小
            tPaint.setColor(Color.parseColor("#656060"));//生成的文字颜色
            Paint.FontMetrics fm = tPaint.getFontMetrics();
            float textHeight = (fm.bottom - fm.top);//一行的高度
            //依次添加文字 1 --长按识别二维码下载APP
            float line1Y =HEIGHT-bottomMargin-qrWidth+textHeight ;
            canvas.drawText("长按识别二维码下载APP",textStartX, line1Y,tPaint);
            //2 用户名称
            tPaint.setColor(Color.parseColor("#403E3E"));//生成的文字颜色
            tPaint.setTextSize(70);//大小
            Paint.FontMetrics fm1 = tPaint.getFontMetrics();
            textHeight = (fm1.bottom - fm1.top);//一行的高度
            // Each later line moves down by its own line height at its current text size plus 10
            // px, so the 70 px name line steps further than the 50 px lines.
            float line2Y =line1Y +textHeight+10 ;
            canvas.drawText(shareInfo.getUserName(),textStartX, line2Y,tPaint);


            //3 用户ID
            tPaint.setTextSize(50);//大小
            tPaint.setColor(Color.parseColor("#656060"));//生成的文字颜色
            Paint.FontMetrics fm2 = tPaint.getFontMetrics();
            textHeight = (fm2.bottom - fm2.top);//一行的高度
            float line3Y =line2Y +textHeight+10 ;
            canvas.drawText(shareInfo.getUserNum(),textStartX, line3Y,tPaint);


            canvas.save();
            canvas.restore();
            // A null path becomes a NullPointerException; only FileNotFoundException is caught
            // here, so that exception leaves the method after the finally block has run.
            String path = FileDirUtils.createShareFileDirPath(shareInfo.getShareBackgroundUrl());
            FileOutputStream fileOutputStream = null;
            try {
                if (path == null) {
                    throw new NullPointerException("分享文件目录生成失败");
                }
                fileOutputStream = new FileOutputStream(path);
                // Quality 100 is the highest JPEG setting; the stream is flushed and closed in
                // finally whether or not compress succeeds.
                dstBmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Once the poster is written, its bitmap is recycled, so the saved file is the only
            // result.
            if (!dstBmp.isRecycled()) {
                dstBmp.recycle();
            }

        }

    }


    /**
     * 按宽高比，计算中截取位图
     * @param oldbitmap
     * @return
     */
    public static Bitmap zoomImg(Bitmap oldbitmap)
    {
        // Center-crops to the 9:16 target ratio, then scales to WIDTH x HEIGHT. The passed bitmap
        // may be recycled and must not be used afterwards.
        int oldWidth=oldbitmap.getWidth();
        int oldHeight=oldbitmap.getHeight();
        //目标位图宽高比
        double scale=(double)WIDTH/(double)HEIGHT;
        double otherScale=(double) oldWidth/(double) oldHeight;
        int newWidth=oldWidth,newHeight=oldHeight;
        // Example: a 1200x1600 image has ratio 0.75, above 0.5625, so it keeps height 1600 and
        // gets width 1600*1080/1920 = 900, cropped from x = 150. A 1080x2400 image keeps width
        // 1080, gets height 1920 and is cropped from y = 240.
        if (otherScale>scale)//原图比目标更宽时按高度截取
        {
            newHeight=oldHeight;
            newWidth=newHeight*WIDTH/HEIGHT;

        }
        else {
            newWidth=oldWidth;
            newHeight=oldWidth*HEIGHT/WIDTH;
        }

        // Offsets center the crop on the trimmed axis and stay 0 on the other; the integer
        // division rounds the new size down.
        Bitmap newBitmap = Bitmap.createBitmap(oldbitmap,oldWidth>newWidth?(oldWidth-newWidth)/2:0,oldHeight>newHeight?(oldHeight-newHeight)/2:0,newWidth,newHeight, null,true);
        // createBitmap can return the same object when nothing is cropped, so the source is
        // recycled only when a new bitmap was made.
        if (newBitmap != oldbitmap) {
            oldbitmap.recycle();
        }
        Bitmap zoomBitmap=Bitmap.createScaledBitmap(newBitmap, WIDTH,HEIGHT,true);
        return zoomBitmap;
    }


}
