CREATE TABLE [Pedidos Compras Entregues] (
	[Tributo ICMS] CHAR(1),
	[Base Calculo ICMS] DECIMAL(18,2),
	[Valor ICMS] DECIMAL(18,2),
	[Alíquota ICMS] DECIMAL(18,2),
	[Base Calculo ICMS ST] DECIMAL(18,2),
	[Valor ICMS ST] DECIMAL(18,2)
);
