/*
 * Receives the new checked state, as SlideAnimationListener passes it after flipping the switch.
 */
package com.selvifen.view;

public interface OnToggleListener {
   void onToggled(boolean checked);
}
