<%@ page contentType="text/html; charset=UTF-8" session="false" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<html>
<head><title>System settings</title></head>
<body>
<form action="list.do">
	<input type="hidden" name="method" value="list"/>
	<input type="hidden" name="pageNo" value="${pageNo}"/>
	Name <input name="cfgName" value="<c:out value='${cfgName}'/>"/>
	<input type="submit" value="Query"/>
</form>
<table border="1">
	<tr><th>Name</th><th>Value</th><th></th></tr>
	<c:forEach var="conf" items="${pageEntity.result}">
	<tr>
		<td><c:out value="${conf.cfgName}"/></td>
		<td><c:out value="${conf.cfgValue}"/></td>
		<td><a href="edit.do?id=${conf.id}">Edit</a></td>
	</tr>
	</c:forEach>
</table>
<c:url var="query" value="list.do">
	<c:param name="method" value="list"/>
	<c:param name="cfgName" value="${cfgName}"/>
</c:url>
<%@ include file="/WEB-INF/jsp/manager/etl/paging.jspf" %>
</body>
</html>
