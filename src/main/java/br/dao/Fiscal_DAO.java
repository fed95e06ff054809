/*
 * Runs two bulk UPDATEs on delivered purchase rows that clear ICMS fields. Each opens its own
 * connection and reports the result in a message dialog. The WHERE clauses select only rows where
 * at least one field still differs from its target, so running again leaves cleared rows
 * untouched.
 */
package br.dao;

import br.controller.connectionMS.ConnectionDAO_MS;
import br.view.Mensagens;

import java.sql.Connection;
import java.sql.PreparedStatement;

public class Fiscal_DAO {

    public void baseIcms() {

        // Marks the tax flag 'F' and zeroes base, value and rate. A row with 'T' and base 100 is
        // updated, while a row already 'F' with all zeros is skipped.
        String sql = "update [Pedidos Compras Entregues]  "
                + "set [Tributo ICMS]='F', [Base Calculo ICMS]=0, [Valor ICMS] = 0, [Alíquota ICMS] = 0 "
                + "WHERE   [Tributo ICMS]<>'F' "
                + "or [Base Calculo ICMS]<> 0 "
                + "or [Valor ICMS] <> 0 "
                + "or [Alíquota ICMS] <> 0 ";
        // If getConnectionMs returned null, prepareStatement throws a NullPointerException that
        // the catch below reports. Try-with-resources closes the statement and then the
        // connection.
        try (Connection conn = ConnectionDAO_MS.getConnectionMs();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.execute();
            // The affected row count is not checked, so this message also appears when no rows
            // matched.
            new Mensagens().getMsgSucesso("Ajustado com Sucesso!");                

        } catch (Exception e) {
            e.printStackTrace();
            new Mensagens().getMsgErro("Erro ao executar update:\n"+e.getMessage());

        }
    }    
    
    public void zerarIcmsST() {

        // Zeroes the ICMS ST base and value on every row where either is still non-zero.
        String sql = "update [Pedidos Compras Entregues]  "
                + "set [base calculo icms st] = 0, [valor icms st] = 0 "
                + "WHERE   [base calculo icms st] <> 0 "
                + "or [valor icms st] <> 0 ";
        try (Connection conn = ConnectionDAO_MS.getConnectionMs();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.execute();
            new Mensagens().getMsgSucesso("Ajustado com Sucesso!");                

        } catch (Exception e) {
            e.printStackTrace();
            new Mensagens().getMsgErro("Erro ao executar update:\n"+e.getMessage());

        }
    }
}
