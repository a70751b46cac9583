package mig.app.galleryv2;

/**
 * Languages offered by the main menu, in the order of the stored language id. LANGUAGE is the
 * name shown in the list, LANGUAGE_CODE the code given to new Locale(code). SYSTEM_LANG follows the
 * device locale and its code is not used.
 */
public enum LanguageEnum {
    SYSTEM_LANG("System Language", ""),
    ENGLISH("English", "en"),
    SPANISH("Español", "es"),
    PORTUGUESE("Português", "pt"),
    RUSSIAN("Русский", "ru"),
    FRENCH("Français", "fr"),
    GERMAN("Deutsch", "de"),
    ITALIAN("Italiano", "it"),
    ARABIC("العربية", "ar"),
    CHINESE("中文", "zh"),
    KOREAN("한국어", "ko"),
    JAPANESE("日本語", "ja"),
    TURKISH("Türkçe", "tr"),
    INDONESIAN("Bahasa Indonesia", "in"),
    THAI("ไทย", "th"),
    MALASIAN("Bahasa Melayu", "ms"),
    HINDI("हिन्दी", "hi");

    public final String LANGUAGE;
    public final String LANGUAGE_CODE;

    LanguageEnum(String language, String languageCode) {
        LANGUAGE = language;
        LANGUAGE_CODE = languageCode;
    }
}
