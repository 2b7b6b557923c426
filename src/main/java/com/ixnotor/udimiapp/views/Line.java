/*
 * Moves one drawable bar from above its container down to a stacked resting place near the bottom.
 * The constructor stores the sizes and calls reset, which picks a speed from the bar's index and a
 * start position above the top. Each call to update moves the bar down by its speed until it
 * passes its target. The next call snaps it to the target and clears the moving flag. draw places
 * the drawable at the current position, so update then draw should run once per frame until
 * getMoving returns false.
 */
package com.ixnotor.udimiapp.views;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

class Line {


    public static final double SPACE_BETWEEN_LINES_MULTIPLIER = 1.4d;
    private int containerHeight;
    private Drawable drawable;
    int number;
    int size;

    private double width = 0;
    private double height = 0;
    private double speed = 0;
    private double x = 0;
    private double y = 0;
    private Boolean moving = true;
    private Boolean lastPosition = false;

    public Boolean getMoving() {
        return moving;
    }

    Line() {
        reset();
    }

    public Line(int containerHeight, Drawable drawable, int number, int size, int lineWidth, int lineHeight) {

        this.containerHeight = containerHeight;
        this.drawable = drawable;
        this.number = number;
        this.size = size;
        this.width = lineWidth;
        this.height = lineHeight;
        reset();
    }


    private void reset() {

        // size / 2 is integer division, so with size 9 only numbers up to 4 take this branch.
        // Example: size 10, number 3 gives (10-3)*1.2+15 = 23.4 per frame; number 8 takes the
        // other branch: 5*1.2+15-(8-5)*1.4 = 16.8.
        if (this.number <= (this.size / 2)) {
            this.speed = (((this.size - this.number) * 1.2d)) + 15;
        } else {
            double g = (((this.size - (this.size / 2d)) * 1.2d)) + 15 - ((this.number - (this.size / 2d)) * SPACE_BETWEEN_LINES_MULTIPLIER);
            this.speed = g;
        }

        // Starts size*7 line heights above the top, e.g. size 10 and height 20 gives y = -1400.
        this.y = -layoutSize(this.size * 7);
        this.x = 0;
    }

    public void update() {

        // Each higher number rests another 1.4 line heights above the container bottom.
        double targetY = this.containerHeight - (this.layoutSize(SPACE_BETWEEN_LINES_MULTIPLIER) * this.number);

        if (!this.lastPosition) {
            this.y += this.speed;

            // y may overshoot the target for one frame; the next update snaps it back.
            if (this.y > targetY) {
                this.lastPosition = true;
            }

        } else {
            this.y = targetY;
            this.speed = 0;
            this.moving = false;
        }
    }

    public void draw(Canvas canvas) {

        if (canvas == null) {
            return;
        }

        this.drawable.setBounds((int) this.x, (int) this.y, (int) (this.x + this.width), (int) (this.y + this.height));
        this.drawable.draw(canvas);
    }

    /*
     * Высота линии, умноженная на указанный множитель
     */
    private double layoutSize(double multiplier) {
        return this.height * multiplier;
    }

}
