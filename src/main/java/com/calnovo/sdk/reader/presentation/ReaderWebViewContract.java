/*
 * Declares the two sides of the reader web view's text tools. The view shows definitions, runs
 * scripts and reacts to theme changes, while the presenter acts on selected text and keeps theme,
 * font and view-mode state.
 */
package com.calnovo.sdk.reader.presentation;

import android.view.ActionMode;

import com.calnovo.sdk.texttools.presentation.ReaderTheme;
import com.calnovo.sdk.wiki.domain.WikiDefinition;

/**
 * Contract definition for all the operations offered through the "right click" context menu
 * used in  the Html/Web View.
 */

public interface ReaderWebViewContract {

    interface View extends InternalWebInterface {

        void openDefinitionBS(String url);

        void sendJavascriptToView(String script);

        boolean onTextMenuActionClicked(int actionId, ActionMode actionMode);

        /**
         * Together with the two methods after it, receives the outcome of a definition lookup,
         * split into success, error and no-results cases.
         */
        void onDefinitionSuccess(WikiDefinition wikiDefinition);

        void onDefinitionError(Throwable error);

        void onDefinitionNoResults(WikiDefinition word);

        void onViewModeChanged(ReaderTheme readerTheme, int fontSize);
    }

    interface Presenter {

        void wikiText(String text);

        void copyText(String text);

        void shareText(String text);

        /**
         * Receives the font size as a String, while the view's onViewModeChanged receives it as an
         * int.
         */
        void setFontSize(String fontSize);

        void changeTheme(ReaderTheme cssFile);

        boolean isTranslateAvailable();

        String getThemeStyle();

        void setThemeStyle(String themeStyle);

        void applyJavascript();

        void searchText(String text);

        ReaderTheme getViewMode();

        void setViewMode(ReaderTheme viewMode);

        void translateText(String text);

        void getArticleLanguage(String text);
    }

}
