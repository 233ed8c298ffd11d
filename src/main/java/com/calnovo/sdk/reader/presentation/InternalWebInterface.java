package com.calnovo.sdk.reader.presentation;

/**
 * What the page's script reports to the reader's web view: the text tool picked for the selected
 * text, the article's HTML once loaded, and where the selection sits.
 */
public interface InternalWebInterface {

    void onDefinitionRequested(String text);

    void onSearchRequested(String text);

    void onTextCopied(String text);

    void onShareRequested(String text);

    void onTranslationRequested(String text);

    void onHtmlContentsLoaded(String contents);

    void onSelectionPositionUpdated(float left, float top, float right, float bottom);
}
