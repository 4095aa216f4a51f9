package app.net;

/**
 * The list of report reasons.
 */
public interface ReportSelectTypeView extends BaseView {
}
