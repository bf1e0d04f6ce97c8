package com.bytedance.gromore;

/**
 * Resource IDs for anim entries. Each value packs package 0x7f, type 0x01 and an entry index in
 * the low 16 bits, so 0x7f01000a is entry 10. Values must match the compiled resource table;
 * editing one makes a lookup load another animation or fail.
 */
public final class R$anim {
  public static final int abc_fade_in=0x7f010000;
  public static final int abc_fade_out=0x7f010001;
  public static final int abc_grow_fade_in_from_bottom=0x7f010002;
  public static final int abc_popup_enter=0x7f010003;
  public static final int abc_popup_exit=0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom=0x7f010005;
  public static final int abc_slide_in_bottom=0x7f010006;
  public static final int abc_slide_in_top=0x7f010007;
  public static final int abc_slide_out_bottom=0x7f010008;
  public static final int abc_slide_out_top=0x7f010009;
  public static final int abc_tooltip_enter=0x7f01000a;
  public static final int abc_tooltip_exit=0x7f01000b;
  public static final int bullet_bottom_dialog_enter=0x7f01001a;
  public static final int bullet_bottom_dialog_exit=0x7f01001b;
  public static final int ec_alpha_in=0x7f010034;
  public static final int ec_alpha_out=0x7f010035;
  public static final int ec_base_enter=0x7f010036;
  public static final int ec_base_exit=0x7f010037;
  public static final int ec_bottom_in=0x7f010038;
  public static final int ec_bottom_out=0x7f010039;
  public static final int ec_commerce_activity_in=0x7f01003a;
  public static final int ec_commerce_activity_out=0x7f01003b;
  public static final int ec_commerce_pre_out=0x7f01003c;
  public static final int ec_pop_bottom_in=0x7f01003d;
  public static final int ec_pop_bottom_out=0x7f01003e;
  public static final int ec_pop_slide_in=0x7f01003f;
  public static final int ec_pop_slide_out=0x7f010040;
  public static final int ec_slide_in=0x7f010041;
  public static final int ec_slide_out=0x7f010042;
  public static final int ec_zoom_in=0x7f010043;
  public static final int ec_zoom_out=0x7f010044;
  public static final int shopping_popup_fade_in=0x7f01004e;
  public static final int shopping_popup_fade_out=0x7f01004f;
  public static final int tt_text_animation_x_in=0x7f010058;
  public static final int tt_text_animation_y_in=0x7f010059;
  public static final int tt_text_animation_y_out=0x7f01005a;
  /**
   * These are assigned in the static initializer, so they are not compile-time constants: callers
   * read them at run time rather than inlining them, and they cannot serve as switch case labels.
   */
  public static final int cj_pay_activity_add_in_animation;
  public static final int cj_pay_activity_fade_in_animation;
  public static final int cj_pay_activity_fade_out_animation;
  public static final int cj_pay_activity_remove_out_animation;
  public static final int cj_pay_fragment_down_out_animation;
  public static final int cj_pay_fragment_up_in_animation;
  public static final int cj_pay_slide_in_from_bottom_with_bezier;
  public static final int cj_pay_slide_out_to_bottom_with_bezier;
  public static final int cj_pay_slide_right_in;
  static {
      cj_pay_activity_add_in_animation=0x7f01001c;
      cj_pay_activity_fade_in_animation=0x7f01001d;
      cj_pay_activity_fade_out_animation=0x7f01001e;
      cj_pay_activity_remove_out_animation=0x7f01001f;
      cj_pay_fragment_down_out_animation=0x7f010021;
      cj_pay_fragment_up_in_animation=0x7f010022;
      cj_pay_slide_in_from_bottom_with_bezier=0x7f010024;
      cj_pay_slide_out_to_bottom_with_bezier=0x7f010025;
      cj_pay_slide_right_in=0x7f010026;

  }
  /**
   * Entry indices are not contiguous. These two take 0x20 and 0x23, between the fields above, so
   * field order here says nothing about ID order.
   */
  public static final int cj_pay_expo_easeout_interpolator=0x7f010020;
  public static final int cj_pay_quadratic_easein_interpolator=0x7f010023;

  /**
   * Holds only constants and is never instantiated.
   */
  private R$anim() {}
}
