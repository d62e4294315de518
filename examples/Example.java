// One short example of the library: a tagged node decodes TEXT and gives it back, then a chat panel shows it.
import app.core.Context;
import app.core.Envelope;
import app.core.Message;
import app.core.PacketEvent;
import app.tree.node.NodeFactory;
import app.tree.node.TaggedNode;
import app.ui.chat.ChatPanel;
import bt.app.tree.attribute.BaseAttribute;
import core.data.node.spec.NodeSpec;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Example {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: java -cp target/classes examples/Example.java TEXT (two bytes or more)");
            System.exit(1);
        }
        byte[] bytes = args[0].getBytes();

        // a node whose left child takes two bytes and whose value is the rest
        BaseAttribute attribute = new BaseAttribute();
        attribute.setExtraLength(2);
        TaggedNode prototype = new TaggedNode(attribute, null, "example");
        prototype.setValue(bytes.length - 2);
        NodeFactory.getInstance().setPrototype(prototype);
        NodeSpec node = NodeFactory.getInstance().copyPrototype();
        node.decode(bytes);
        System.out.println(new String(node.toBytes()));

        // a chat panel showing TEXT as an incoming message
        ChatPanel panel = new ChatPanel(new Dimension(600, 300));
        Message message = new Message();
        message.setData(bytes);
        panel.handleEvent(new PacketEvent(new Envelope(300, message)));

        Frame frame = new Frame("Example");
        frame.add(panel);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                panel.send();
                for (Object stored : Context.getInstance().getMessageStore().values()) {
                    System.out.println(new String(((Message) stored).getData()));
                }
                System.exit(0);
            }
        });
        frame.pack();
        frame.setVisible(true);
    }
}
