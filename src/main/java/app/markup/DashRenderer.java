/*
 * Writes two node classes back out as plain-text markup: a gc.a_2 node is handed to
 * renderContext.e between two writer.E("-") calls, and a gc.c_2 node between two writer.E("~")
 * calls. c() builds the class-to-handler set, and each anonymous handler casts the node and goes
 * through a static visit method to the matching render method. The nested factory makes one
 * instance per call, and the constructor keeps nothing from its context.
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

public class DashRenderer implements j_2 {

    public DashRenderer(a_2 context) {

    }

    @Override
    public Set c() {
        // A new set is built on every call, with exactly two entries.
        var list = new HashSet<m_2>();
        list.add(new m_2(gc.a_2.class, new c_2() {
            @Override
            public void b(v0_2 node, k_2 renderContext, g_2 writer) {

                c((gc.a_2) node, renderContext, writer);
            }

            public void c(gc.a_2 Node, k_2 renderContext, g_2 writer) {
                visitDashNode(DashRenderer.this, Node, renderContext, writer);
            }
        }));
        list.add(new m_2(gc.c_2.class, new c_2() {
            @Override
            public void b(v0_2 node, k_2 renderContext, g_2 writer) {
                c((gc.c_2) node, renderContext, writer);
            }

            public void c(gc.c_2 Node, k_2 renderContext, g_2 writer) {
                visitTildeNode(DashRenderer.this, Node, renderContext, writer);
            }

        }));
        return list;
    }

    public static void visitDashNode(DashRenderer dashRenderer, gc.a_2 Node, k_2 renderContext, g_2 writer) {
        dashRenderer.renderDash(Node, renderContext, writer);
    }

    public static void visitTildeNode(DashRenderer dashRenderer, gc.c_2 Node, k_2 renderContext, g_2 writer) {
        dashRenderer.renderTilde(Node, renderContext, writer);
    }

    /**
     * TildeDelimiterProcessor builds a gc.a_2 when two or more tildes pair up, so a pair of ~~
     * runs is written back with a single '-' on each side of the node.
     */
    public final void renderDash(gc.a_2 Node, k_2 renderContext, g_2 writer) {
        writer.E("-");
        renderContext.e(Node);
        writer.E("-");
    }

    public final void renderTilde(gc.c_2 Node, k_2 renderContext, g_2 writer) {
        writer.E("~");
        renderContext.e(Node);
        writer.E("~");
    }

    public static class DashRendererFactory implements l_2 {
        @Override
        public j_2 a(a_2 context) {
            return new DashRenderer(context);
        }
    }
}
