/*
 * Writes gc.a_2 nodes as del and gc.c_2 nodes as sub, either with open and close strings read from
 * the context at construction or, when a pair is incomplete, through writer.M with "del" or "sub"
 * before the node and "/del" or "/sub" after it. c() returns a fresh set of two class-to-handler
 * entries, and each handler casts the node and reaches the private render method through a static
 * visit method. The factory builds one instance per context.
 */
package app.markup;

import java.util.HashSet;
import java.util.Set;

import dd.a_2;

import mc.c_2;
import mc.g_2;

import nc.j_2;
import nc.k_2;
import nc.l_2;
import nc.m_2;

import wb.v0_2;

public class TagRenderer implements j_2 {

    // del
    public final String delOpen;
    public final String delClose;

    // sub
    public final String subOpen;
    public final String subClose;

    /**
     * Each field holds the result of the matching gc.b_2 entry's c(context), cast to String; a
     * null value selects the writer.M form later.
     */
    public TagRenderer(a_2 context) {
        delOpen = (String) gc.b_2.c.c(context);
        delClose = (String) gc.b_2.d.c(context);
        subOpen = (String) gc.b_2.e.c(context);
        subClose = (String) gc.b_2.f.c(context);

    }

    @Override
    public Set c() {
        var list = new HashSet<m_2>();
        list.add(new m_2(gc.a_2.class, new c_2() {
            @Override
            public void b(v0_2 node, k_2 renderContext, g_2 writer) {

                c((gc.a_2) node, renderContext, writer);
            }

            public void c(gc.a_2 Node, k_2 renderContext, g_2 writer) {
                visitDel(TagRenderer.this, Node, renderContext, writer);
            }
        }));
        list.add(new m_2(gc.c_2.class, new c_2() {
            @Override
            public void b(v0_2 node, k_2 renderContext, g_2 writer) {
                c((gc.c_2) node, renderContext, writer);
            }

            public void c(gc.c_2 Node, k_2 renderContext, g_2 writer) {
                visitSub(TagRenderer.this, Node, renderContext, writer);
            }

        }));
        return list;
    }

    public static void visitDel(TagRenderer tagRenderer, gc.a_2 delNode, k_2 renderContext, g_2 writer) {

        tagRenderer.renderDel(delNode, renderContext, writer);
    }

    public static void visitSub(TagRenderer tagRenderer, gc.c_2 subNode, k_2 renderContext, g_2 writer) {
        tagRenderer.renderSub(subNode, renderContext, writer);
    }

    private void renderDel(gc.a_2 Node, k_2 renderContext, g_2 writer) {
        // Both strings must be non-null for the custom form, so delOpen set with delClose null
        // still takes this branch.
        if (delOpen == null || delClose == null) {
            // When renderContext.c().A is false, writer.i0 gets Node.i1() before the m0().M call;
            // otherwise that step is skipped.
            if (renderContext.c().A) {
                writer.m0().M("del");
            } else {
                writer.i0(Node.i1()).m0().M("del");
            }
            renderContext.e(Node);
            writer.M("/del");
        } else {
            writer.E(delOpen);
            renderContext.e(Node);
            writer.E(delClose);
        }
    }

    /**
     * Follows the same rules as renderDel, using subOpen and subClose.
     */
    private void renderSub(gc.c_2 Node, k_2 renderContext, g_2 writer) {
        if (subOpen == null || subClose == null) {
            if (renderContext.c().A) {
                writer.m0().M("sub");
            } else {
                writer.i0(Node.i1()).m0().M("sub");
            }
            renderContext.e(Node);
            writer.M("/sub");
        } else {
            writer.E(subOpen);
            renderContext.e(Node);
            writer.E(subClose);
        }
    }

    public static class TagRendererFactory implements l_2 {
        @Override
        public j_2 a(a_2 context) {
            return new TagRenderer(context);
        }
    }
}
