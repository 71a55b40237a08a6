package comp.ArabicPeopleLearnEnglishVocabulary;

/**
 * Stand-in for the ad holder that MainActivity declares: ads are not rebuilt, nothing calls a
 * member of it and nothing sets the field, so it has none.
 */
public class PampoInt {
}
