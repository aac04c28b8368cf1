// Stand-in for the cluster library: messages of the bundle <package>.<facility>.
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MessageBundle
{
    private final String m_facility;
    private String m_package;

    private MessageBundle(String facility) { m_facility = facility; }

    public static MessageBundle getMessageBundle(String facility) { return new MessageBundle(facility); }

    public void setPackage(String pkg) { m_package = pkg; }

    public String getText(int id, Object... args)
    {
        return MessageFormat.format(ResourceBundle.getBundle(m_package + "." + m_facility).getString("" + id), args);
    }

    public String getMessage(int id, Object... args)
    {
        return m_facility.toUpperCase() + "-" + id + " : " + getText(id, args);
    }
}
