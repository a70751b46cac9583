/*
 * Binds one page's slice of colors to grid cells, each showing a name and a swatch, with a tick
 * and a white background marking the selection. On bind, the item whose code matches the saved
 * theme color (ignoring case) is marked and reported to ThemeActivityLock through
 * setBacgroundFrame. A tap reports the tapped item and moves the marks. The context is cast to
 * ThemeActivityLock, so it must be that activity.
 */
package mig.lockscreentheme;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mig.Utility.Utility;
import mig.app.gallery.R;
import mig.app.galleryv2.DataHandler;

public class Theme_Adapter extends RecyclerView.Adapter<Theme_Adapter.ViewHolder>{

    /**
     * lastSelected and lastSelected_bg hold the marks of the last tapped cell; the "1" pair holds
     * the cell that matched the saved color at bind time. Each page has its own adapter, so marks
     * on other pages are never touched.
     */
    private ImageView lastSelected = null;
    private ImageView lastSelected_bg = null;
    private ImageView lastSelected1 = null;
    private ImageView lastSelected_bg1 = null;

    private Context context;
    private ColorName colorName;

    public Theme_Adapter(Context context,ColorName colorName){
        this.context = context;
        this.colorName = colorName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.theme_adapter,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.color_name.setText(colorName.color_name.get(position));
        // Color.parseColor throws IllegalArgumentException if the code string cannot be parsed.
        holder.color_box.setBackgroundColor(Color.parseColor(colorName.color_code.get(position)));
        final Animation myAnim = AnimationUtils.loadAnimation(context,R.anim.myanimation);
        // The saved color is read from DataHandler on every bind and compared to this item's code.
        if(Utility.isValid(DataHandler.getThemeColor(context)) &&
                DataHandler.getThemeColor(context).equalsIgnoreCase(colorName.color_code.get(position)))
        {

            ((ThemeActivityLock)context).setBacgroundFrame(colorName.color_code.get(position),colorName.color_code_bg.get(position));
            lastSelected1= null;
            lastSelected_bg1 = null;
            System.out.println("Theme_Adapter.onClick check it call mian ss dddd "+lastSelected1);
            // This cell is remembered so the first later tap can hide its marks as well.
            lastSelected1 = holder.tick_black;
            lastSelected_bg1 = holder.white_bg;
            holder.tick_black.setVisibility(View.VISIBLE);
            holder.tick_black.startAnimation(myAnim);
            holder.white_bg.setVisibility(View.VISIBLE);
            lastSelected_bg1.setTag(holder);
            System.out.println("Theme_Adapter.onClick check it call mian ss dddd after "+lastSelected1+"\t\t"+lastSelected1.getTag());
        }


        // The listener captures the bind-time position and reports that item's codes before
        // updating the marks.
        holder.color_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ThemeActivityLock)context).setBacgroundFrame(colorName.color_code.get(position),colorName.color_code_bg.get(position));
                if(lastSelected == null) {
                    System.out.println("Theme_Adapter.onClick check it call mi");
                    lastSelected = holder.tick_black;
                    lastSelected_bg = holder.white_bg;
                    holder.tick_black.setVisibility(View.VISIBLE);
                    holder.tick_black.startAnimation(myAnim);
                    holder.white_bg.setVisibility(View.VISIBLE);
                }

                else {
                    holder.tick_black.setVisibility(View.VISIBLE);
                    holder.tick_black.startAnimation(myAnim);
                    holder.white_bg.setVisibility(View.VISIBLE);
                    lastSelected.setVisibility(View.GONE);
                    lastSelected_bg.setVisibility(View.GONE);
                    // The saved-color marks are hidden once; clearing lastSelected1 keeps later
                    // taps from hiding them again.
                    if(lastSelected1!=null){
                        lastSelected1.setVisibility(View.GONE);
                        lastSelected_bg1.setVisibility(View.GONE);
                        lastSelected1=null;
                    }
                    lastSelected = holder.tick_black;
                    lastSelected_bg = holder.white_bg;
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // The item count is the length of the name slice, so the code lists must be at least as
        // long.
        return colorName.color_name.size();
    }

    /**
     * Holds the views of one grid cell. Its constructor also writes lastSelected and
     * lastSelected_bg, so once any holder exists those fields are non-null and a tap takes the
     * else branch.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView color_name;
        ImageView color_box,tick_black,white_bg;

        public ViewHolder(View v){
            super(v);

            color_name=(TextView)v.findViewById(R.id.color_name);
            color_box = (ImageView)v.findViewById(R.id.color_box);
            tick_black = (ImageView)v.findViewById(R.id.tick_black);
            white_bg = (ImageView)v.findViewById(R.id.white_bg);
            lastSelected = (ImageView)v.findViewById(R.id.tick_black);
            lastSelected_bg = (ImageView)v.findViewById(R.id.white_bg);

        }
    }
}
