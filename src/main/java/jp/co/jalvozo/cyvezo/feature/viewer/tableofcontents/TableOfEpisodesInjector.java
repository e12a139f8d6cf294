/*
 * Entry point the bottom sheet base casts its Hilt component to, injecting the concrete sheet.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents;

public interface TableOfEpisodesInjector {
    void injectTableOfEpisodes(TableOfEpisodesBottomSheetDialogFragment fragment);
}
