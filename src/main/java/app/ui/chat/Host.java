package app.ui.chat;

/**
 * The owner of a PromptDialog.
 */
interface Host {
}
