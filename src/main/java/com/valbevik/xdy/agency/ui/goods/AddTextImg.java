/*
 * Appends a goods description to a LinearLayout as a run of views built from a list of entries.
 * For each entry it adds an image view when the entry has a file URL, then a text view when it has
 * content. An entry with both therefore yields an image followed by its text, in list order.
 */
package com.valbevik.xdy.agency.ui.goods;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.valbevik.xdy.agency.R;
import com.valbevik.xdy.agency.bean.BeGoodsTextImg;
import com.valbevik.xdy.agency.util.StringUtil;
import com.valbevik.xdy.agency.util.image.PicassoUtil;

import java.util.List;

public class AddTextImg {

    /**
     * 设置文字图片
     */
    public static void setTextImage(Context context, List<BeGoodsTextImg> list, LinearLayout goodsDesc) {
        // A null or empty list returns before anything is added, and existing children of the
        // container are never removed.
        if (null == list || list.size() <= 0)
            return;
        // One LayoutParams instance is shared by every text view, with margins in raw pixels: 25
        // left, 5 top, 15 right.
        LayoutParams lpText = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpText.setMargins(25, 5, 15, 0);
        for (BeGoodsTextImg img : list) {
            if (!StringUtil.isEmpty(img.fileUrl)) {
                LayoutParams paramse = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(paramse);
                // Adjusting bounds with FIT_XY lets the image keep the full width while its height
                // follows the picture, with a default drawable shown until loading finishes.
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                PicassoUtil.showNoneImage(context, img.fileUrl, imageView, R.drawable.ico_default_image);
                goodsDesc.addView(imageView);
            }
            if (!StringUtil.isEmpty(img.content)) {
                TextView textView = new TextView(context);
                textView.setLayoutParams(lpText);
                // The content is parsed as HTML, so tags are rendered as styling instead of
                // appearing as literal text.
                textView.setText(Html.fromHtml(img.content));
                textView.setTextSize(15);
                textView.setTextColor(context.getResources().getColor(R.color.col_6c));
                goodsDesc.addView(textView);
            }

        }

    }
}
