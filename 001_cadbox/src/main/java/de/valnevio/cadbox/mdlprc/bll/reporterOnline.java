package de.valnevio.cadbox.mdlprc.bll;

import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.webCom.WebConector;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * send run data to the server
 */
public class reporterOnline {

    /**
     * Threadcount
     */
    static int count = 0;

    /**
     * send file modified
     * @param filename filename, string
     * @param war warnings, int
     * @param err errors, int
     * @param startDate start date and time, date format
     * @param endDate end date and time, date format
     * @param eta elapsed time, string format
     * @param errmsg error messages, string
     * @param costs costs state, boolean
     * @param debug run state, string
     * @param b32 32 bit state, boolean
     */
    public static void sendFileFinish(final String filename, final int war, final int err, final String startDate, final String endDate, final String eta, final StringBuilder errmsg, final boolean costs, final String debug, final boolean b32) {
        // In offline mode nothing is sent: if FNLic.co returns 1 this returns silently, otherwise
        // a dialog names the mode.
        if (FNLic.offline == 1) {
            if (FNLic.co(FNLic.mode, FNLic.version) == 1) {
                return;
            }
            NotifyDescriptor.Message msg = new NotifyDescriptor.Message("Can't receive the feature license: " + FNLic.mode);
            DialogDisplayer.getDefault().notify(msg);
            return;
        }
        // A background thread is used only when b32 is false and fewer than 30 sends are in
        // progress; otherwise the send blocks the caller.
        if (!b32 && count < 30) {
            try {
                final Thread send = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        // errmsg is read when the thread runs, so text appended after this call
                        // can still be included.
                        startSendFileFinishInner(filename, war, err, eta, startDate, endDate, errmsg.toString(), costs, debug);
                    }
                });
                send.start();
            } catch (OutOfMemoryError oome) {
                // If no thread can be created, the send falls back to the caller's thread.
                java.util.logging.Logger.getLogger(reporterOnline.class.getName()).log(java.util.logging.Level.WARNING, "<MDLPRC> sendFileFinish : oome");
                startSendFileFinishInner(filename, war, err, eta, startDate, endDate, errmsg.toString(), costs, debug);
            }
        } else {
            startSendFileFinishInner(filename, war, err, eta, startDate, endDate, errmsg.toString(), costs, debug);
        }
    }

    private static void startSendFileFinishInner(String filename, int war, int err, String eta, String startDate, String endDate, String errmsg, boolean costs, String debug) {
        if (FNLic.offline == 1) {
            if (FNLic.co(FNLic.mode, FNLic.version) == 1) {
                return;
            }
            NotifyDescriptor.Message msg = new NotifyDescriptor.Message("Can't receive the feature license: " + FNLic.mode);
            DialogDisplayer.getDefault().notify(msg);
            return;
        }
        // count marks this send as in progress; sendFileFinish compares it with its limit of 30.
        count++;
        java.util.logging.Logger.getLogger(reporterOnline.class.getName()).log(java.util.logging.Level.INFO, "<MDLPRC> Thread count : {0}", count);
        String[] postKeys = {"filename", "warnings", "errors", "startDate", "endDate", "eta", "errmsg", "costs", "debug"};
        // Paired with postKeys by index, so both arrays must keep the same order. Numbers become
        // decimal strings and costs becomes "true" or "false".
        String[] postValue = {filename, war + "", err + "", startDate, endDate, eta, errmsg, costs ? "true" : "false", debug};
        try {
            // The server's reply is logged at INFO.
            java.util.logging.Logger.getLogger(reporterOnline.class.getName()).log(java.util.logging.Level.INFO, WebConector.getInstance().modlPrcConnect(postKeys, postValue, "modelFinished.php"));
        } catch (OutOfMemoryError oome) {
            java.util.logging.Logger.getLogger(reporterOnline.class.getName()).log(java.util.logging.Level.WARNING, "<MDLPRC> startSendFileFinishInner : oome");
        }
        // Frees the slot so sendFileFinish can start threads again.
        count--;
    }

    /**
     * send complete signal with state
     * @param finish finish state
     * @param war warnings, int
     * @param err errors, int
     * @param debug run state, string
     */
    public static void sendFinish(final String finish, final int war, final int err, final String debug) {
        if (FNLic.offline == 1) {
            if (FNLic.co(FNLic.mode, FNLic.version) == 1) {
                return;
            }
            NotifyDescriptor.Message msg = new NotifyDescriptor.Message("Can't receive the feature license: " + FNLic.mode);
            DialogDisplayer.getDefault().notify(msg);
            return;
        }
        try {
            // Unlike sendFileFinish, this always uses a new thread and has no limit.
            final Thread send = new Thread(new Runnable() {

                @Override
                public void run() {
                    sendFinishInner(finish, war, err, debug);
                }
            });
            send.start();
        } catch (OutOfMemoryError oome) {
            sendFinishInner(finish, war, err, debug);
        }
    }

    /**
     * execute sending
     * @param finish finish state
     * @param war warnings, int
     * @param err errors, int
     * @param debug run state, string
     */
    public static void sendFinishInner(String finish, int war, int err, String debug) {
        // Does no offline check of its own; callers outside sendFinish send directly.
        try {
            String postKeys[] = {"finish", "warnings", "errors", "debug"};
            String postValue[] = {finish, war + "", err + "", debug};
            java.util.logging.Logger.getLogger(reporterOnline.class.getName()).log(java.util.logging.Level.INFO, WebConector.getInstance().modlPrcConnect(postKeys, postValue, "modelRunComplete.php"));
        } catch (OutOfMemoryError oome) {
            java.util.logging.Logger.getLogger(reporterOnline.class.getName()).log(java.util.logging.Level.WARNING, "<MDLPRC> sendFinishInner : oome");
        }
    }

    /**
     * send list
     * @param runnumber runnumber, string
     * @param save actions, string
     * @param list list data
     * @param length list length, int
     * @param projnm project name, string
     */
    public static void sendList(String runnumber, String save, final String list, int length, String projnm) {
        if (FNLic.offline == 1) {
            if (FNLic.co(FNLic.mode, FNLic.version) == 1) {
                return;
            }
            NotifyDescriptor.Message msg = new NotifyDescriptor.Message("Can't receive the feature license: " + FNLic.mode);
            DialogDisplayer.getDefault().notify(msg);
            return;
        }
        String keys[] = {"start", "compname", "username", "projnm"};
        // Computer and user name come from Windows environment variables and are null if unset.
        String values[] = {"", System.getenv("COMPUTERNAME"), System.getenv("USERNAME"), projnm};

        String id = WebConector.getInstance().modlPrcConnect(keys, values, "startModelPro.php");
        String postKeys[] = {"list", "runnumber", "actions", "length"};
        String postValue[] = {"", runnumber, save, length + ""};
        if (id == null) {
            return;
        }
        java.util.logging.Logger.getLogger(reporterOnline.class.getName()).log(java.util.logging.Level.INFO, WebConector.getInstance().modlPrcConnect(postKeys, postValue, "sendModelList.php"));
    }

    /**
     * resume run from stop 
     * @param runnumber run number
     */
    public static void resumeRun(String runnumber) {
        if (FNLic.offline == 1) {
            if (FNLic.co(FNLic.mode, FNLic.version) == 1) {
                return;
            }
            NotifyDescriptor.Message msg = new NotifyDescriptor.Message("Can't receive the feature license: " + FNLic.mode);
            DialogDisplayer.getDefault().notify(msg);
            return;
        }
        String keys[] = {"resume", "compname", "username", "runnumber"};
        String values[] = {"", System.getenv("COMPUTERNAME"), System.getenv("USERNAME"), runnumber};

        // The reply is only printed to the console.
        String id = WebConector.getInstance().modlPrcConnect(keys, values, "resumeModelPro.php");

        System.out.println(id);
    }
}
