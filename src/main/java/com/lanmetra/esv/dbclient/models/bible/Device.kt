package com.lanmetra.esv.dbclient.models.bible

// Text measurements and character limits for the first bible text; -1 when not set
class Device(
    var id:Int = 0,
    var first_bible_text_width_portrait:Double = -1.0,
    var first_bible_text_height_portrait:Double = -1.0,
    var first_bible_text_char_limit_portrait_single_digit:Int = -1,
    var first_bible_text_char_limit_portrait_double_digit:Int = -1,
    var first_bible_text_char_limit_portrait_triple_digit:Int = -1,
    var first_bible_text_char_limit_portrait_single_digit_extra_large:Int = -1,
    var first_bible_text_char_limit_portrait_double_digit_extra_large:Int = -1,
    var first_bible_text_char_limit_portrait_triple_digit_extra_large:Int = -1,
    var first_bible_text_char_limit_portrait_single_digit_extra_small:Int = -1,
    var first_bible_text_char_limit_portrait_double_digit_extra_small:Int = -1,
    var first_bible_text_char_limit_portrait_triple_digit_extra_small:Int = -1,
    var first_bible_text_char_limit_portrait_single_digit_small:Int = -1,
    var first_bible_text_char_limit_portrait_double_digit_small:Int = -1,
    var first_bible_text_char_limit_portrait_triple_digit_small:Int = -1,
    var first_bible_text_char_limit_portrait_single_digit_large:Int = -1,
    var first_bible_text_char_limit_portrait_double_digit_large:Int = -1,
    var first_bible_text_char_limit_portrait_triple_digit_large:Int = -1,
    var first_bible_text_width_landscape:Double = -1.0,
    var first_bible_text_height_landscape:Double = -1.0,
    var first_bible_text_char_limit_landscape:Int = -1,
    ) {
}
