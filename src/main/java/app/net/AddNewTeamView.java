/*
 * onTeamAdded receives the name of the team just created.
 */
package app.net;

/**
 * The create-team screen as its presenter sees it.
 */
public interface AddNewTeamView extends BaseView {

    void onTeamAdded(String teamName);
}
