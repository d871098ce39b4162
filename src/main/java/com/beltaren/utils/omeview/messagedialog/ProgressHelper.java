/*
 * Holds the wanted look of a ProgressWheel and pushes it onto the wheel that is attached. The
 * constructor fills the values from resources; setProgressWheel attaches a wheel and setBarColor
 * changes one value. Both then call updateProgressWheel, which applies only the settings that
 * differ from the wheel's current ones. Before any wheel is attached, changes are only stored and
 * take effect on attachment.
 */
package com.beltaren.utils.omeview.messagedialog;

import android.content.Context;

import com.beltaren.drong.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ProgressHelper {


    private ProgressWheel progressWheel;
    private boolean spinning = true;
    private float spinSpeed = 0.75F;
    private int barWidth;
    private int barColor;
    private int rimWidth;
    private int rimColor;
    private int circleRadius;
    private float progress;
    private boolean instantProgress;

    public ProgressHelper(Context context){
        // One pixel wider than the common circle width dimension.
        barWidth = context.getResources().getDimensionPixelSize(R.dimen.common_circle_width) + 1;
        barColor = context.getResources().getColor(R.color.success_stroke_color);
        rimWidth = 0;
        rimColor = 0;
        instantProgress = false;
        progress = -1;
        circleRadius = context.getResources().getDimensionPixelOffset(R.dimen.progress_circle_radius);
    }
    public void setProgressWheel(ProgressWheel progressWheel){
        this.progressWheel = progressWheel;
        updateProgressWheel();
    }
    private void updateProgressWheel(){
        // With spinning left true, attaching a wheel that is not spinning starts it.
        if(progressWheel != null){

            if(!spinning && progressWheel.isSpinning()){
                progressWheel.stopSpinning();
            }
            else if(spinning && !progressWheel.isSpinning()){
                progressWheel.spin();
            }


            if(spinSpeed != progressWheel.getSpinSpeed())
                progressWheel.setSpinSpeed(spinSpeed);

            if(barWidth != progressWheel.getBarWidth())
                progressWheel.setBarWidth(barWidth);

            if(barColor != progressWheel.getBarColor())
                progressWheel.setBarColor(barColor);

            if(rimWidth != progressWheel.getRimWidth())
                progressWheel.setRimWidth(rimWidth);

            if(rimColor != progressWheel.getRimColor())
                progressWheel.setRimColor(rimColor);

            // Comparisons are exact, so a float that differs only slightly still triggers a
            // setter. instantProgress chooses setInstantProgress over setProgress.
            if(progress != progressWheel.getProgress()) {
                if(instantProgress)
                    progressWheel.setInstantProgress(progress);
                else
                    progressWheel.setProgress(progress);
            }

            if(circleRadius != progressWheel.getCircleRadius())
                progressWheel.setCircleRadius(circleRadius);

        }
    }

    public void setBarColor(int barColor){
        this.barColor = barColor;
        updateProgressWheel();
    }
}
